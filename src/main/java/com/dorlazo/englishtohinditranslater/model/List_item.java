package com.dorlazo.englishtohinditranslater.model;

import java.io.Serializable;

public class List_item implements Serializable {



    public String HindiWord;
    public String EnglishWord;
    public String WordId;
    public String Fav;
	
	/**
	 * Argument order is English, Hindi, id. This form leaves Fav null.
	 */
	public List_item(String text1, String text2, String text3){
        EnglishWord = text1;
        HindiWord = text2;
        WordId = text3;
	}
	
	public List_item(String text1, String text2, String text3,String strFav){
        EnglishWord = text1;
        HindiWord = text2;
        WordId = text3;
        Fav = strFav;

	}
	
}
