/*
 * Reads poems and poet entries from a prebuilt SQLite file shipped in the app's assets as
 * gushi.db. Every static query gets a database from openDatabase, which copies the asset into the
 * app's database folder on first use. Each query then runs one rawQuery, maps each row into a
 * DataModel, and closes the cursor and the database before returning the list. The gushientity
 * table feeds the poem queries and the shiren table the poet queries; no connection is kept
 * between calls.
 */
package com.galrovel.complete.nseven.f;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galrovel.complete.nseven.App;
import com.galrovel.complete.nseven.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PoetryDao{

    /**
     * The author is bound as a query argument rather than spliced into the SQL. String.valueOf
     * turns a null author into the text null, so the query then matches only rows whose zuozhe is
     * that literal.
     */
    public static List<DataModel> queryPoemsByAuthor(String author){
        SQLiteDatabase sqLiteDatabase = new PoetryDao().openDatabase(App.getContext());
        //查询获得游标
        Cursor cursor = sqLiteDatabase.rawQuery("select * from gushientity where zuozhe=(?)",new String[]{String.valueOf(author)});
        //判断游标是否为空
        List<DataModel> result = new ArrayList<>();;

        // moveToFirst is false when no row matches, so an empty table or an unmatched author
        // yields an empty list, not null.
        if(cursor.moveToFirst()){
            do {
                //遍历
                DataModel data = new DataModel();
                data.setId(cursor.getLong(cursor.getColumnIndex("id")));
                data.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data.setName(cursor.getString(cursor.getColumnIndex("zuozhe")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                data.setZhujie(cursor.getString(cursor.getColumnIndex("zhushi")));
                data.setChaodai(cursor.getString(cursor.getColumnIndex("chaodai")));
                data.setShangxi(cursor.getString(cursor.getColumnIndex("shangxi")));
                data.setYiwen(cursor.getString(cursor.getColumnIndex("yiwen")));
                result.add(data);
            }while (cursor.moveToNext());
        }
        // Each call opens and closes its own connection.
        cursor.close();
        sqLiteDatabase.close();

        return result;
    }
    /**
     * Same row mapping as queryPoemsByAuthor, with no WHERE clause and null args, so every
     * gushientity row is loaded into memory at once.
     */
    public static List<DataModel> queryAllPoems(){
        SQLiteDatabase sqLiteDatabase = new PoetryDao().openDatabase(App.getContext());
        //查询获得游标
        Cursor cursor = sqLiteDatabase.rawQuery("select * from gushientity",null);
        //判断游标是否为空
        List<DataModel> result = new ArrayList<>();;

        if(cursor.moveToFirst()){
            do {
                //遍历
                DataModel data = new DataModel();
                data.setId(cursor.getLong(cursor.getColumnIndex("id")));
                data.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data.setName(cursor.getString(cursor.getColumnIndex("zuozhe")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                data.setZhujie(cursor.getString(cursor.getColumnIndex("zhushi")));
                data.setChaodai(cursor.getString(cursor.getColumnIndex("chaodai")));
                data.setShangxi(cursor.getString(cursor.getColumnIndex("shangxi")));
                data.setYiwen(cursor.getString(cursor.getColumnIndex("yiwen")));
                result.add(data);
            }while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return result;
    }


    /**
     * Poet rows map fewer columns than poem rows: id, zuozhe into name, content, chaodai, and
     * image into img; title and the other fields stay null.
     */
    public static List<DataModel> queryPoetsByAuthor(String author){
        SQLiteDatabase sqLiteDatabase = new PoetryDao().openDatabase(App.getContext());
        //查询获得游标
        Cursor cursor = sqLiteDatabase.rawQuery("select * from shiren where zuozhe=(?)",new String[]{String.valueOf(author)});
        //判断游标是否为空
        List<DataModel> result = new ArrayList<>();;

        if(cursor.moveToFirst()){
            do {
                //遍历
                DataModel data = new DataModel();
                data.setId(cursor.getLong(cursor.getColumnIndex("id")));
                data.setName(cursor.getString(cursor.getColumnIndex("zuozhe")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                data.setChaodai(cursor.getString(cursor.getColumnIndex("chaodai")));
                data.setImg(cursor.getString(cursor.getColumnIndex("image")));
                result.add(data);
            }while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return result;
    }
    /**
     * Loads every shiren row; unlike queryPoetsByAuthor it also reads the zhushi column, so the
     * two poet queries fill different fields.
     */
    public static List<DataModel> queryAllPoets(){
        SQLiteDatabase sqLiteDatabase = new PoetryDao().openDatabase(App.getContext());
        //查询获得游标
        Cursor cursor = sqLiteDatabase.rawQuery("select * from shiren",null);
        //判断游标是否为空
        List<DataModel> result = new ArrayList<>();;

        if(cursor.moveToFirst()){
            do {
                //遍历
                DataModel data = new DataModel();
                data.setId(cursor.getLong(cursor.getColumnIndex("id")));
                data.setName(cursor.getString(cursor.getColumnIndex("zuozhe")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                data.setZhujie(cursor.getString(cursor.getColumnIndex("zhushi")));
                data.setChaodai(cursor.getString(cursor.getColumnIndex("chaodai")));
                data.setImg(cursor.getString(cursor.getColumnIndex("image")));
                result.add(data);
            }while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return result;
    }

    /**
     * Returns an open database for gushi.db, or null when the asset copy fails. The file sits in
     * the folder that getDatabasePath reports, and the copy runs only when the file is missing.
     */
    public SQLiteDatabase openDatabase(Context context){
        String dataBaseFileName = "gushi.db";
        String pathStr=context.getDatabasePath(dataBaseFileName).getParent();//数据库保存路劲
        String dataBasePath=pathStr+"/"+dataBaseFileName;
        File databaseFile = new File(dataBasePath);
        // Once the file exists it is opened directly and the asset is never read again.
        if(databaseFile.exists()){
            Log.i("test","存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(databaseFile,null);
        }
        File pathFile =new File(pathStr);

        Log.i("test","pathStr="+pathFile);
        // mkdir returns false both on failure and when the folder already exists; the result is
        // only logged, and the copy is attempted either way.
        boolean isSuccess=pathFile.mkdir();
        if(!isSuccess){
            Log.i("test","创建失败");
        }else Log.i("test","创建成功");
        try (InputStream stream=context.getAssets().open(dataBaseFileName);//这里获取要打开的数据库文件
             FileOutputStream outputStream=new FileOutputStream(databaseFile)) {
            Log.i("test",""+stream);
            byte[] buff=new byte[1024];
            int len=0;
            // Copies in 1024-byte chunks until the stream reports its end.
            while ((len=stream.read(buff))>0){
                outputStream.write(buff,0,len);
            }
            // After the copy the file exists, so the recursive openDatabase call takes the
            // direct-open branch and recurses only once.
            outputStream.flush();
            outputStream.close();
            stream.close();
            // 复制完成后重新走一遍打开流程
            return openDatabase(context);
        } catch (IOException e) {
            e.printStackTrace();
            // 复制失败时删掉不完整的文件，下次重新复制
            databaseFile.delete();
        }
        // Reached only after a failed copy, with the partial file already removed.
        return null;
    }

}
