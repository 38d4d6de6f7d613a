/*
 * Rating action that Gson serializes with type "rate", an originator and a score.
 */
package com.selvatec.chatsdk.data.model;

import com.google.gson.annotations.SerializedName;

public class RateAction extends Action {
    @SerializedName("originator")
    private String originator;

    @SerializedName("score")
    private String score;

    public RateAction(int score, String originator) {
        super("rate");
        this.originator = originator;
        // The score is sent as a string, so a score of 5 is written as "score":"5" in JSON.
        this.score = String.valueOf(score);
    }
}
