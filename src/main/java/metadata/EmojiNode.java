package metadata;

import android.util.SparseArray;

import androidx.emoji2.text.flatbuffer.MetadataItem;

/**
 * Trie of emoji code points; the node where an emoji's sequence ends holds its metadata.
 */
public final class EmojiNode {
    public final SparseArray<EmojiNode> children;
    public MetadataItem data;

    public EmojiNode(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    /**
     * Adds the code points start..end of the item below this node.
     */
    public void put(MetadataItem item, int start, int end) {
        int codepoint = item.codepoints(start);
        EmojiNode node = children.get(codepoint);
        if (node == null) {
            node = new EmojiNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(item, start + 1, end);
        } else {
            node.data = item;
        }
    }
}
