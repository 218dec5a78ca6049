/*
 * Stores favorite Wi-Fi networks in a private SQLite database that the constructor opens or
 * creates. It offers an SSID lookup, a full listing in insertion order and a clear operation. Each
 * query first checks the database field, so after close or a failed open they return false or an
 * empty list instead of touching SQLite. The static isFavorite opens a fresh instance for each
 * call and closes it in finally.
 */
package app.wifi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

public class FavoriteDatabase {

    public static class FavoriteEntry{
        public String ssid;
        public String bssid;
        public boolean favorite;
        public FavoriteEntry(){

        }
        public FavoriteEntry(String ssid, String bssid, int favorite){
            this.ssid = ssid;
            this.bssid = bssid;
            // SQLite has no boolean column, so any nonzero stored integer counts as favorite.
            this.favorite = favorite != 0;
        }
        public FavoriteEntry(String ssid, String bssid, boolean favorite){
            this.ssid = ssid;
            this.bssid = bssid;
            this.favorite = favorite;
        }
    }

    public SQLiteDatabase database = null;

    public String databaseName = "wifi_favorite";
    public String tableName = "TBL_WIFI_FAVORITE";

    public FavoriteDatabase(Context context){
        // database is still null at this point, so this only ensures the field starts empty.
        close();
        try {
            database = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
            String sql;
            if (database != null) {
                // Column order idx, ssid, bsid, favorite matters: getAll reads ssid, bsid and
                // favorite by position 1 to 3.
                sql = String.format("CREATE TABLE IF NOT EXISTS %s (idx INTEGER primary key AUTOINCREMENT, ssid VARCHAR, bsid VARCHAR, favorite INTEGER);",tableName);
                database.execSQL(sql);
            }
            // It uses the same table name, so IF NOT EXISTS makes this a no-op once the
            // four-column table exists.
            sql = String.format("CREATE TABLE IF NOT EXISTS %s (ssid VARCHAR, favorite INTEGER);",tableName);
            database.execSQL(sql);

        }catch(SQLiteException e){
            Log.e("",e.getMessage());
        }
    }

    public static boolean isFavorite(Context context, String ssid){

        FavoriteDatabase db = new FavoriteDatabase(context);
        boolean ret = false;
        try{
            ret = db.contains(ssid);
        }catch(Exception e){
            // A failing lookup reports the network as not favorite; the finally block still closes
            // the database.
            return false;
        }finally
        {
            db.close();
        }
        return ret;
    }

    public void clearAll(){

        if(database != null){
            String sql = "DELETE FROM " + tableName;
            database.execSQL(sql);
        }
    }

    public boolean contains(String ssid){
        if(database == null){
            return false;
        }
        String sql = String.format("SELECT * FROM %s WHERE ssid=?",tableName);
        // The SSID is bound as a query parameter; String.valueOf turns a null ssid into the text
        // null, which is then matched literally.
        Cursor cursor = database.rawQuery(sql,new String[]{String.valueOf(ssid)});
        // Only the row count matters, so one or several rows with that SSID both mean favorite.
        if(cursor == null || cursor.getCount() == 0){
            if(cursor != null){
                cursor.close();
            }
            return false;
        }
        cursor.close();
        return true;
    }

    public void close(){
        if(database != null){
            database.close();
        }
        database = null;
    }

    public ArrayList<FavoriteEntry> getAll(){
        ArrayList<FavoriteEntry> rslt = new ArrayList<FavoriteEntry>();
        if(database == null){
            return rslt;
        }
        // idx is AUTOINCREMENT, so ordering by it lists entries in the order they were inserted.
        String sql = String.format("SELECT * FROM %s ORDER BY idx",tableName);
        Cursor cursor = database.rawQuery(sql,null);
        if(cursor == null || cursor.getCount() == 0){
            if(cursor != null){
                cursor.close();
            }
            return rslt;
        }
        cursor.moveToFirst();

        do
        {
            // Column 0 holds idx and is skipped; columns 1, 2 and 3 map to ssid, bssid and the
            // integer favorite flag.
            FavoriteEntry entry = new FavoriteEntry(cursor.getString(1),cursor.getString(2),cursor.getInt(3));
            rslt.add(entry);
        }
        while(cursor.moveToNext());
        cursor.close();
        return rslt;
    }
    public void finalize(){
         close();
    }
}
