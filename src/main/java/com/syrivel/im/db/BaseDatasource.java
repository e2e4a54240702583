/*
 * Opens the SQLite file comTeamIm.db at schema version 8. On first creation it creates five
 * tables, and on an upgrade it adds a column. getInstance builds one shared helper lazily with
 * double-checked locking. On that first call it also opens the static writeDB and readDB handles,
 * which other code reads directly. SQLiteOpenHelper calls onCreate for a new file and onUpgrade
 * when the stored version is lower than 8.
 */
package com.syrivel.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syrivel.im.net.L;

public class BaseDatasource extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "comTeamIm.db";
    /**
     * The shared instance, assigned only inside the synchronized block.
     */
    private static BaseDatasource baseDatasource = null;

    String name = "";
    /**
     * Overwritten with the context of every getInstance call, even after the instance already
     * exists.
     */
    private static Context contexts;

    public static SQLiteDatabase writeDB;
    public static SQLiteDatabase readDB;

    /**
     * Later calls return the first instance whatever context they pass, and the database handles
     * are opened only when that instance is first built.
     */
    public static BaseDatasource getInstance(Context contextx) {
        contexts= contextx;
        if (baseDatasource == null) {
            synchronized (BaseDatasource.class) {
                if (baseDatasource == null) {
                    baseDatasource = new BaseDatasource(contextx);
                // Opening the database here runs onCreate or onUpgrade as needed, before any
                // caller uses the static handles.
                writeDB = baseDatasource.getWritableDatabase();
                readDB = baseDatasource.getReadableDatabase();
                }
            }
        }
        return baseDatasource;
    }



    public BaseDatasource(Context context) {
        // Uses the default cursor factory. Raising the version number makes existing databases go
        // through onUpgrade.
        super(context, DATABASE_NAME, null, 8);
        L.i("表创建成功");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //消息列表
        db.execSQL("create table if not exists messageList(list_id INTEGER  PRIMARY KEY AUTOINCREMENT," +
                "uid int," +
                "rid text," +
                "type text," +
                "pic text," +
                "msg text," +
                "update_time text," +
                "sl text," +
                "is_placed_top int," +
                "ctype text,nick text,mtype text,isat text)");

        //对话框
        db.execSQL("create table if not exists chat(chat_id INTEGER  PRIMARY KEY AUTOINCREMENT,type text,uid text," +
                "touid text," +
                "mtype text," +
                "message text," +
                "ctype text," +
                "smsid text," +
                "update_time text," +
                "is_success int," +
                "isd int," +
                "isfs_or_js int," +
                "uhead text,tohead text,unick text,tonick text,isfive int,qunyuanid text,meiyouquanxian text," +
                "zhuanzhangislingqu int,tran_id text,red_id text,red_total_price text,red_type text,qunyuannicheng text)");

        //好友申请
        db.execSQL("create table if not exists addFriend(add_id INTEGER  PRIMARY KEY AUTOINCREMENT," +
                "uid text," +
                "touid text," +
                "message text," +
                "smsid text," +
                "status int," +
                "update_time long," +
                "add_time long," +
                "applyid int,nick text,mobile text,head_img text,account text,atype text,isjs_orfs int,isfscg int,isbeidianji int)");


        //公告
        db.execSQL("create table if not exists gonggao(gonggao_id text,mtype text)");

       //通讯录
        db.execSQL("create table if not exists tongxunlu"
                + "(id text,friend_apply_id text,uid text,fuid text,fname text,mobile text,des text,is_sort text,is_disturb text," +
                "clean_time text,is_screenshot text,is_black_list text,add_type text,addymd text,addtime text,usid text,nick text,head text,account text,pinyin text)");

    }


    @Override

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This holds for an upgrade from any version below 8. Then isat is added to messageList, and
        // existing rows get the empty-string default that NOT NULL requires.
        if(oldVersion<8){
            //消息列表添加字段“是否为@消息”
            db.execSQL("ALTER TABLE messageList ADD COLUMN isat TEXT NOT NULL default \"\" ");

        }
    }

}
