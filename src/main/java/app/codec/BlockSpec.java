package app.codec;

import app.blocks.Step;
import app.core.RuleSet;

/**
 * Describes one block layout: its outer and inner dimensions, its rule set, and the total word
 * capacity derived from those rules.
 */
public final class BlockSpec {
    public final int id;
    public final int outerWidth;
    public final int outerHeight;
    public final int innerWidth;
    public final int innerHeight;
    public final RuleSet rules;
    public final int capacity;

    /**
     * The ids run from 1 to 30 in array order, so PRESETS[id - 1] is the entry with that id.
     * Entries 25 to 30 are the non-square layouts.
     */
    public static final BlockSpec[] PRESETS = {
        new BlockSpec( 1,  10, 10,  8,  8, new RuleSet(5, new Step(1, 3))),
        new BlockSpec( 2,  12, 12, 10, 10, new RuleSet(7, new Step(1, 5))),
        new BlockSpec( 3,  14, 14, 12, 12, new RuleSet(10, new Step(1, 8))),
        new BlockSpec( 4,  16, 16, 14, 14, new RuleSet(12, new Step(1, 12))),
        new BlockSpec( 5,  18, 18, 16, 16, new RuleSet(14, new Step(1, 18))),
        new BlockSpec( 6,  20, 20, 18, 18, new RuleSet(18, new Step(1, 22))),
        new BlockSpec( 7,  22, 22, 20, 20, new RuleSet(20, new Step(1, 30))),
        new BlockSpec( 8,  24, 24, 22, 22, new RuleSet(24, new Step(1, 36))),
        new BlockSpec( 9,  26, 26, 24, 24, new RuleSet(28, new Step(1, 44))),
        new BlockSpec(10,  32, 32, 14, 14, new RuleSet(36, new Step(1, 62))),
        new BlockSpec(11,  36, 36, 16, 16, new RuleSet(42, new Step(1, 86))),
        new BlockSpec(12,  40, 40, 18, 18, new RuleSet(48, new Step(1, 114))),
        new BlockSpec(13,  44, 44, 20, 20, new RuleSet(56, new Step(1, 144))),
        new BlockSpec(14,  48, 48, 22, 22, new RuleSet(68, new Step(1, 174))),
        new BlockSpec(15,  52, 52, 24, 24, new RuleSet(42, new Step(2, 102))),
        new BlockSpec(16,  64, 64, 14, 14, new RuleSet(56, new Step(2, 140))),
        new BlockSpec(17,  72, 72, 16, 16, new RuleSet(36, new Step(4, 92))),
        new BlockSpec(18,  80, 80, 18, 18, new RuleSet(48, new Step(4, 114))),
        new BlockSpec(19,  88, 88, 20, 20, new RuleSet(56, new Step(4, 144))),
        new BlockSpec(20,  96, 96, 22, 22, new RuleSet(68, new Step(4, 174))),
        new BlockSpec(21, 104, 104, 24, 24, new RuleSet(56, new Step(6, 136))),
        new BlockSpec(22, 120, 120, 18, 18, new RuleSet(68, new Step(6, 175))),
        new BlockSpec(23, 132, 132, 20, 20, new RuleSet(62, new Step(8, 163))),
        new BlockSpec(24, 144, 144, 22, 22, new RuleSet(62, new Step(8, 156), new Step(2, 155))),
        new BlockSpec(25,   8, 18,  6, 16, new RuleSet(7, new Step(1, 5))),
        new BlockSpec(26,   8, 32,  6, 14, new RuleSet(11, new Step(1, 10))),
        new BlockSpec(27,  12, 26, 10, 24, new RuleSet(14, new Step(1, 16))),
        new BlockSpec(28,  12, 36, 10, 16, new RuleSet(18, new Step(1, 22))),
        new BlockSpec(29,  16, 36, 14, 16, new RuleSet(24, new Step(1, 32))),
        new BlockSpec(30,  16, 48, 14, 22, new RuleSet(28, new Step(1, 49))),
    };

    public BlockSpec(int id, int outerW, int outerH, int innerW, int innerH, RuleSet rules) {
        this.id = id;
        this.outerWidth = outerW;
        this.outerHeight = outerH;
        this.innerWidth = innerW;
        this.innerHeight = innerH;
        this.rules = rules;

        // Sum over all steps: each block holds its own words plus the shared extra words
        int total = 0;
        // One extra-word count applies to every step. Each block therefore carries its step size
        // plus this many extra words.
        final int ecWords = rules.extra;
        for (Step s : (Step[]) rules.steps) {
            // Adds count × (size + extra) for each step. For id 1 this is 1 × (3 + 5) = 8. For id
            // 15 it is 2 × (102 + 42) = 288.
            total += s.count() * (s.size() + ecWords);
        }
        this.capacity = total;
    }

    @Override
    public String toString() { return String.valueOf(id); }
}
