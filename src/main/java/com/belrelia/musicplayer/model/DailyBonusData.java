/*
 * Describes one day in a daily-bonus list built in app code, with no JSON keys: an id, a day
 * label, a bonus label and whether the bonus has been received.
 */
package com.belrelia.musicplayer.model;

public class DailyBonusData {

    private int Id;
    private String Day;
    private String Bonus;
    /**
     * Defaults to false, so a new entry counts as not yet received until setReceiveBonus(true) is
     * called.
     */
    private boolean receiveBonus = false;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getBonus() {
        return Bonus;
    }

    public void setBonus(String bonus) {
        Bonus = bonus;
    }

    public boolean isReceiveBonus() {
        return receiveBonus;
    }

    public void setReceiveBonus(boolean receiveBonus) {
        this.receiveBonus = receiveBonus;
    }
}
