package com.belrelia.musicplayer.model;

/**
 * One intro page: a drawable resource and two lines of text.
 */
public class IntroData {

    private int image;
    private String text1;
    private String text2;

    public IntroData(int image, String text1, String text2) {
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
    }

    public int getImage() {
        return image;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }
}
