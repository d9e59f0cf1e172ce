/*
 * Immutable title and category of one film; Serializable so an Intent extra can carry it to
 * ArticleDetailActivity.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

/** One film entry. */
public class ArticleModel implements Serializable {

    public final String title;
    public final String category;

    public ArticleModel(String title, String category) {
        this.title = title;
        this.category = category;
    }
}
