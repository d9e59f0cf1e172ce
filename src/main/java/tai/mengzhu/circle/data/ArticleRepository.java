/*
 * Builds the fixed film catalog once, in a static block: each TITLES row pairs a category with a
 * space-separated string of titles, and every title becomes one ArticleModel, in row order. getAll
 * hands out that shared list, while getByCategory and search collect matches into new lists.
 */
package tai.mengzhu.circle.data;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import tai.mengzhu.circle.entity.ArticleModel;

/** The film entries shipped with the app, sixteen in each category. */
public final class ArticleRepository {

    private static final String[][] TITLES = {
            {"喜剧", "开心一家 笑口常开 乐翻天 糊涂侦探 快乐假期 欢喜冤家 乌龙大厨 麻辣邻居 傻瓜旅行 开心农场 顽皮老爸 捣蛋鬼 喜从天降 好运来 笑傲人生 乐在其中"},
            {"古装", "长安月 宫墙柳 剑影 江湖令 大唐风云 画扇 青城 侠客行 凤鸣 书剑 金陵梦 锦衣卫 洛阳花 琴心 烽烟 红颜"},
            {"战争", "烽火线 铁血 孤城 冲锋号 黎明前 雪原 突围 长空 前哨 钢铁连 火线 决战 老兵 渡江 山河 号角"},
            {"爱情", "初恋 晚风 心动 遇见你 雨季 等你 星光 相思 恋曲 暖冬 花期 约定 告白 望月 重逢 心语"},
    };
    private static final List<ArticleModel> ALL = new ArrayList<>();

    static {
        for (String[] category : TITLES) {
            // Single spaces separate the titles, giving sixteen per row and 64 entries in all.
            for (String title : category[1].split(" ")) {
                ALL.add(new ArticleModel(title, category[0]));
            }
        }
    }

    public static List<ArticleModel> getAll() {
        // Callers get the stored list itself, so any change to it reaches every later call.
        return ALL;
    }

    public static List<ArticleModel> getByCategory(String category) {
        // Matching is exact; a name that is not a row's first cell, or null, yields an empty list.
        return ALL.stream().filter(article -> article.category.equals(category)).collect(Collectors.toList());
    }

    public static List<ArticleModel> search(String keyword) {
        // A null keyword matches nothing; "心" matches five titles.
        return ALL.stream().filter(article -> keyword != null && article.title.contains(keyword)).collect(Collectors.toList());
    }
}
