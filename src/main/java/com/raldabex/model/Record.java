/*
 * Holds one word pair plus language, favorite and history flags, stored as 0/1 ints that match the
 * tbl_records columns. insert and update build identical ContentValues and pass them to DBManager;
 * update targets the row whose rowId matches this object's. Instances also cross component
 * boundaries as Parcelables through CREATOR and writeToParcel.
 */
package com.raldabex.model;

import android.content.ContentValues;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.raldabex.helper.DBManager;

public class Record implements Parcelable{
    public long rowId;
    /**
     * Inverted flag: 0 means Urdu and 1 means not Urdu, as set by the first constructor and read
     * by isUrdu.
     */
    public int urduFlag;
    public int isFavorite;
    public int isHistory;
    public String urduWord = "";
    public String engWord = "";

    /**
     * rowId stays 0 here until setRowId assigns it, for example from the id that insert returns.
     */
    public Record(String urduWord, String engWord, boolean isUrdu, boolean isFavorite, boolean isHistory) {
        if(isUrdu)
            this.urduFlag = 0;
        else
            this.urduFlag = 1;

        if(isHistory)
            this.isHistory = 1;
        else
            this.isHistory = 0;

        if(isFavorite)
            this.isFavorite = 1;
        else
            this.isFavorite = 0;

        this.urduWord = urduWord;
        this.engWord = engWord;

    }

    public Record(int rowId, int urduFlag, String urduWord, String engWord, int isFavorite, int isHistory) {
        this.rowId = rowId;
        this.urduFlag = urduFlag;
        this.urduWord = urduWord;
        this.engWord = engWord;
        this.isFavorite = isFavorite;
        this.isHistory = isHistory;
    }

    /**
     * Returns DBManager's insert result, which callers can store with setRowId so that later
     * updates match the row.
     */
    public long insert(Context context){
        ContentValues values = new ContentValues();
        values.put("urdu_word", urduWord);
        values.put("eng_word", engWord);
        values.put("is_urdu", urduFlag);
        values.put("is_favorite", isFavorite);
        values.put("is_history", isHistory);
        return DBManager.getInstance(context)
                .insert("tbl_records", null, values);
    }

    public int update(Context context){
        ContentValues values = new ContentValues();
        values.put("urdu_word", urduWord);
        values.put("eng_word", engWord);
        values.put("is_urdu", urduFlag);
        values.put("is_favorite", isFavorite);
        values.put("is_history", isHistory);
        // The rowId is passed as a bound argument for "rowId = ?". A record still carrying rowId 0
        // is matched against id 0.
        return DBManager.getInstance(context).updateOrInsert("tbl_records", null,
                values, "rowId = ?",
                new String[]{String.valueOf(rowId)});
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setFavorite(boolean favorite) {
        if(favorite)
            this.isFavorite = 1;
        else
            this.isFavorite = 0;
    }

    public boolean isUrdu(){
        return this.urduFlag == 0;
    }

    public boolean isFavoriteSet(){
        // Only the exact value 1 counts as favorite, so any other integer read from the database
        // is treated as false.
        return this.isFavorite == 1;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing either side
     * alone mismatches the values.
     */
    private Record(Parcel in) {
        rowId = in.readLong();
        urduFlag = in.readInt();
        isFavorite = in.readInt();
        isHistory = in.readInt();
        urduWord = in.readString();
        engWord = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(rowId);
        parcel.writeInt(urduFlag);
        parcel.writeInt(isFavorite);
        parcel.writeInt(isHistory);
        parcel.writeString(urduWord);
        parcel.writeString(engWord);
    }

    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
}
