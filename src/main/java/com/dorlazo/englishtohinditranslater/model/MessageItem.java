/*
 * A plain holder for two language strings, two language tags, an ID and a Fav value, all stored as
 * strings. The fields are public and are also read and written directly by the getters and
 * setters. There is no constructor, so every field starts null.
 */
package com.dorlazo.englishtohinditranslater.model;

public class MessageItem {

	public String tagLang1;
	public String tagLang2;
	public String strLang1;
	public String strLang2;
	public String ID;
	public String Fav;
	

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getStrLang1() {
		return strLang1;
	}

	public void setStrLang1(String strLang1) {
		this.strLang1 = strLang1;
	}

	public String getStrLang2() {
		return strLang2;
	}

	public void setStrLang2(String strLang2) {
		this.strLang2 = strLang2;
	}

	public String getTagLang1() {
		return tagLang1;
	}

	public void setTagLang1(String tagLang1) {
		this.tagLang1 = tagLang1;
	}

	public String getTagLang2() {
		return tagLang2;
	}

	public void setTagLang2(String tagLang2) {
		this.tagLang2 = tagLang2;
	}

	public String getFav() {
		return Fav;
	}

	public void setFav(String fav) {
		Fav = fav;
	}

}
