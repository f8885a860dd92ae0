/*
 * Response payload that carries three separately keyed lists of PreferentialFlight entries plus a
 * note with text and colour. It extends BaseResponse, parameterized with its own type.
 */
package com.meituan.android.flight.model.bean.preferential;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.retrofit.BaseResponse;

import java.util.List;

@Keep
public class PreferentialInfoResult extends BaseResponse<PreferentialInfoResult> {
    private List<PreferentialFlight> preferential;
    private List<PreferentialFlight> recommend;
    private List<PreferentialFlight> list;
    private Note note;

    public List<PreferentialFlight> getRecommend() {
        return recommend;
    }

    public List<PreferentialFlight> getPreferential() {
        return preferential;
    }

    public List<PreferentialFlight> getList() {
        return list;
    }

    /**
     * This is the only setter here, so list is the one field callers can replace after
     * deserialization; preferential, recommend and note stay as parsed.
     */
    public void setList(List<PreferentialFlight> list) {
        this.list = list;
    }

    public Note getNote() {
        return note;
    }

    @Keep
    public static class Note {
        private String text;
        private String colour;

        public String getText() {
            return text;
        }

        public String getColour() {
            return colour;
        }
    }
}
