/*
 * Keeps search history in the local SQLite table wordRecord and fetches hot words from the server.
 * Each disk method opens the database, does its work and closes it again, pairing every
 * openDatabase with a closeDatabase. Writing a word deletes any existing row for that word before
 * inserting it, so a repeated word is stored once and becomes the newest row. Reading returns
 * every stored word. Removing deletes one word, or all rows when given an empty or null word.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.briviza.zhongbanglian.common.SQLiteHelper;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.SearchViewTask;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.database.DatabaseManager;
import me.pelsatix.android.database.DatabaseParams;
import me.pelsatix.android.database.DatabaseUtils;
import me.pelsatix.android.util.Toaster;

/**
 * Search presenter
 */
public class SearchViewPresenter extends ManagePresenter<SearchViewTask> {

    private static final String GET_HOT_WORD_TASK	= "GET_HOT_WORD_TASK";

    public SearchViewPresenter(Context context, SearchViewTask baseView) {
        super(context, baseView);
        // This must run before any disk method, since each of them reaches the database through
        // DatabaseManager.getInstance().
        DatabaseManager.initializeInstance(new SQLiteHelper());
    }

    public void writeHistoryWordsToDisk(String history) {
        DatabaseParams.Select select = new DatabaseParams.Select();
        select.table = "wordRecord";
        select.selection = "word = ?";
        select.selectionArgs = new String[] {history};
        // The select only needs to know whether the word exists, so a limit of one row is enough.
        select.limit = "1";
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = DatabaseUtils.select(db, select);
        // For example, if the history holds a and b, writing a deletes the old a row and inserts
        // it again, leaving a single a as the newest row.
        if (cursor.moveToFirst()) {
            DatabaseParams.Delete delete = new DatabaseParams.Delete();
            delete.table = "wordRecord";
            // The where clause is set for any non-null word; otherwise the delete goes out
            // with none.
            if (history != null) {
                delete.whereClause = "word = ?";
                delete.whereArgs = new String[] {history};
            }
            DatabaseUtils.delete(db, delete);
        }
        // The cursor is closed before the insert and before closeDatabase, so it is never used
        // after the database is released.
        cursor.close();
        ContentValues values = new ContentValues();
        values.put("word", history);
        DatabaseParams.Insert insert = new DatabaseParams.Insert();
        insert.table = "wordRecord";
        insert.values = values;
        DatabaseUtils.insert(db, insert);
        // This close pairs with the openDatabase call at the top of the method.
        DatabaseManager.getInstance().closeDatabase();
    }

    public List<String> readHistoryWordsFromDisk() {
        List<String> list = new ArrayList<String>();
        DatabaseParams.Select select = new DatabaseParams.Select();
        select.table = "wordRecord";
        // There is no selection, order or limit, so every stored word is returned, in the order
        // the database gives back.
        select.columns = new String[] {"word"};
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = DatabaseUtils.select(db, select);
        while (cursor.moveToNext()) {
            // The column index is looked up by name, so the code works wherever word sits among
            // the selected columns.
            String record = cursor.getString(cursor.getColumnIndex("word"));
            list.add(record);
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return list;
    }

    public void removeHistoryWordsFromDisk(String history) {
        DatabaseParams.Delete delete = new DatabaseParams.Delete();
        delete.table = "wordRecord";
        // TextUtils.isEmpty is true for both null and "". In either case the delete has no where
        // clause and clears the whole table, so removeHistoryWordsFromDisk("") wipes all history.
        if (!TextUtils.isEmpty(history)) {
            delete.whereClause = "word = ?";
            delete.whereArgs = new String[] {history};
        }
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        DatabaseUtils.delete(db, delete);
        // This close pairs with the openDatabase call just above.
        DatabaseManager.getInstance().closeDatabase();
    }

    public void obtainHotWordDataTask() {
        RequestParams params = new RequestParams();
        executeTask(mApiService.obtainHotWordData(params.query()), GET_HOT_WORD_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(GET_HOT_WORD_TASK)) {
                // The hot-word data is passed on as text; the view is left to parse it.
                mBaseView.callBackHotWordDataTask(result.getData().toString());
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }
}
