/*
 * Describes a titled block of text: a list of content lines, optional subsections each with their
 * own title and lines, and a list of text/url links. The link and subcontent lists are bound to
 * the JSON keys "link" and "subcontent" through Gson's SerializedName, while content and title use
 * their field names. Link is an inner class, so every Link instance is tied to an enclosing Desc,
 * which its constructor passes to PatchProxy. Objects can be built empty or with a title and
 * content.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class Desc implements Serializable {
    public static final String LINE_DIVIDER = "分隔符";
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> content;
    @SerializedName("link")
    private List<Link> linkList;
    @SerializedName("subcontent")
    private List<SubContent> subContent;
    private String title;

    /**
     * Static nested, so it can be created without a Desc; holds one subsection's heading and its
     * lines.
     */
    @Keep
    public static class SubContent implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<String> content;
        private String title;

        public SubContent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fd9a6f207d04e5ffefa54033ec17b80", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fd9a6f207d04e5ffefa54033ec17b80", new Class[0], Void.TYPE);
            }
        }

        public String getTitle() {
            return this.title;
        }

        public List<String> getContent() {
            return this.content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }

    /**
     * Non-static, so creating one needs an enclosing Desc instance; unlike the other classes here,
     * its changeQuickRedirect is an instance field rather than static.
     */
    @Keep
    public class Link implements Serializable {
        public ChangeQuickRedirect changeQuickRedirect;
        private String text;
        private String url;

        public Link() {
            // The enclosing Desc.this goes in the argument array, with Desc.class as its type,
            // because the inner-class constructor receives the outer instance as its parameter.
            if (PatchProxy.isSupport(new Object[]{Desc.this}, this, changeQuickRedirect, false, "4e5ac005c6076ec7cf34e354d3032bd3", 6917529027641081856L, new Class[]{Desc.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Desc.this}, this, changeQuickRedirect, false, "4e5ac005c6076ec7cf34e354d3032bd3", new Class[]{Desc.class}, Void.TYPE);
            }
        }

        public String getText() {
            return this.text;
        }

        public String getUrl() {
            return this.url;
        }
    }

    public String getTitle() {
        return this.title;
    }

    public List<String> getContent() {
        return this.content;
    }

    public List<SubContent> getSubContent() {
        return this.subContent;
    }

    public void setSubContent(List<SubContent> subContent) {
        this.subContent = subContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public List<Link> getLinkList() {
        return this.linkList;
    }

    public Desc(String title, List<String> content) {
        if (PatchProxy.isSupport(new Object[]{title, content}, this, changeQuickRedirect, false, "95bfb804d9edd1bbf64c95619e2fcd53", 6917529027641081856L, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, content}, this, changeQuickRedirect, false, "95bfb804d9edd1bbf64c95619e2fcd53", new Class[]{String.class, List.class}, Void.TYPE);
            // Returning here means a patched constructor replaces the assignments below entirely,
            // so title and content are set only when no patch handles the call.
            return;
        }
        this.title = title;
        this.content = content;
    }

    public Desc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a410aecc921a0fefcb2105c4b021c36", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a410aecc921a0fefcb2105c4b021c36", new Class[0], Void.TYPE);
        }
    }
}
