/*
 * A word entry that pairs an English word and a Hindi word with an id, all held in public fields.
 * The three-argument constructor leaves Fav null; the four-argument one sets it.
 */
package com.dorlazo.englishtohinditranslater.model;

import java.io.Serializable;

public class List_item implements Serializable {



    public String HindiWord;
    public String EnglishWord;
    public String WordId;
    public String Fav;
	
	public List_item(String englishWord, String hindiWord, String wordId){
        EnglishWord = englishWord;
        HindiWord = hindiWord;
        WordId = wordId;
	}
	
	public List_item(String englishWord, String hindiWord, String wordId,String strFav){
        EnglishWord = englishWord;
        HindiWord = hindiWord;
        WordId = wordId;
        Fav = strFav;

	}
	
}
