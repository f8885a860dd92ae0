package com.meituan.android.flight.model.bean.newhomepage;

import android.support.annotation.Keep;

import java.util.List;

/**
 * The travel tips strip of the home page: a title icon and the news lines that scroll by.
 */
@Keep
public class NewTip {
    private String titleIconUrl;
    private List<News> newsList;

    public String getTitleIconUrl() {
        return titleIconUrl;
    }

    public List<News> getNewsList() {
        return newsList;
    }

    @Keep
    public static class News {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
