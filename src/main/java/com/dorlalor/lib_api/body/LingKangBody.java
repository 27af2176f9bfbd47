/*
 * Holds three strings, an exam event, an exam site and a user key, set together through the
 * three-argument constructor or one at a time through setters; the no-argument constructor leaves
 * all three null.
 */
package com.dorlalor.lib_api.body;

public class LingKangBody {
    String ExamEvent;
    String ExamSite;
    String UserKey;

    public LingKangBody() {
    }

    public LingKangBody(String examEvent, String examSite, String userKey) {
        ExamEvent = examEvent;
        ExamSite = examSite;
        UserKey = userKey;
    }

    public String getExamEvent() {
        return ExamEvent;
    }

    public void setExamEvent(String examEvent) {
        ExamEvent = examEvent;
    }

    public String getExamSite() {
        return ExamSite;
    }

    public void setExamSite(String examSite) {
        ExamSite = examSite;
    }

    public String getUserKey() {
        return UserKey;
    }

    public void setUserKey(String userKey) {
        UserKey = userKey;
    }
}
