package listeners;

import api.modals.ArticleList;

/** Receives the article tapped in the article list (HomeItemAdapter, article rows). */
public interface ArticleActionListener {
    void onArticleSelected(ArticleList article);
}
