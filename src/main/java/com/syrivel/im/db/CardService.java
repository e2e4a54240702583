/*
 * Stores and reads a chat client's local SQLite data through the shared BaseDatasource handles: a
 * cached friend list (tongxunlu), individual messages (chat), one summary row per conversation
 * (messageList, with preview text, unread count sl, pin flag and at flag), announcements (gonggao)
 * and friend requests (addFriend). Incoming messages go through jieshouchauru and outgoing ones
 * through fasongchauru. Each inserts a chat row unless ischatcz finds the smsid already stored,
 * then either updates the messageList row found by isuz or inserts a new one through
 * jieshoudeshihouchauru or fasongliebiaochauru. Most public methods are synchronized on the
 * instance, so calls on one CardService run one at a time. Map-based methods call toString() on
 * their lookups, so a missing required key throws NullPointerException.
 */
package com.syrivel.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.syrivel.im.message.bean.HaoYouBean;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.message.bean.MessageBean;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.net.L;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CardService {
    /**
     * Source of the readDB and writeDB handles that every query, insert, update and delete in this
     * class goes through.
     */
    private BaseDatasource baseDatasource;

    public CardService(Context context) {
        // The context is used only to look up the data source; this object keeps no other state.
        baseDatasource = BaseDatasource.getInstance(context);
    }


    /**
     * 读取通讯录中的好友的（保存本地数据库）
     */
    public synchronized ArrayList<MailListBean> getMailList() {
        ArrayList<MailListBean> mailListBeans = new ArrayList<>();
        L.i("HuoQuDiZhi.getInstance().getUserBean().getUid()======================" + HuoQuDiZhi.getInstance().getUserBean().getUid());
        String str = "select * from tongxunlu where uid= ?";
        // Rows are filtered by the current user's uid from HuoQuDiZhi, so contacts cached for
        // another account on the same device are not returned.
        Cursor cursor = baseDatasource.readDB.rawQuery(str, new String[]{String.valueOf(HuoQuDiZhi.getInstance().getUserBean().getUid())});
        // Each row becomes a fresh MailListBean with columns read by name, so column order in the
        // table does not matter. An empty result yields an empty list, never null.
        while (cursor.moveToNext()) {
            MailListBean bean = new MailListBean();
            bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setFriend_apply_id(cursor.getInt(cursor.getColumnIndex("friend_apply_id")));
            bean.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
            bean.setFuid(cursor.getInt(cursor.getColumnIndex("fuid")));
            bean.setFname(cursor.getString(cursor.getColumnIndex("fname")));
            bean.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
            bean.setDes(cursor.getString(cursor.getColumnIndex("des")));
            bean.setIs_sort(cursor.getInt(cursor.getColumnIndex("is_sort")));
            bean.setIs_disturb(cursor.getInt(cursor.getColumnIndex("is_disturb")));
            bean.setClean_time(cursor.getString(cursor.getColumnIndex("clean_time")));
            bean.setIs_screenshot(cursor.getInt(cursor.getColumnIndex("is_screenshot")));
            bean.setIs_black_list(cursor.getInt(cursor.getColumnIndex("is_black_list")));
            bean.setAdd_type(cursor.getString(cursor.getColumnIndex("add_type")));
            bean.setAddymd(cursor.getString(cursor.getColumnIndex("addymd")));
            bean.setAddtime(cursor.getInt(cursor.getColumnIndex("addtime")));
            bean.setUsid(cursor.getInt(cursor.getColumnIndex("usid")));
            bean.setNick(cursor.getString(cursor.getColumnIndex("nick")));
            bean.setHead(cursor.getString(cursor.getColumnIndex("head")));
            bean.setAccount(cursor.getString(cursor.getColumnIndex("account")));
            bean.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
            mailListBeans.add(bean);
        }


        // The cursor is closed only after the loop has read every row.
        cursor.close();
        return mailListBeans;
    }


    /**
     * 更新通讯录的好友
     */
    public synchronized void gengxintongxunlu(ArrayList<MailListBean> mailListBeans) {
        String str = "select * from tongxunlu where uid= ?";
        //清空本来之前的数据
        String whereClause = "uid=?";
        String[] whereArgs = {HuoQuDiZhi.getInstance().getUserBean().getUid()};
        // The current user's cached contacts are deleted before anything is written, so friends
        // missing from the new list do not survive the refresh.
        baseDatasource.readDB.delete("tongxunlu", whereClause, whereArgs);

        Cursor cursor = baseDatasource.readDB.rawQuery(str, new String[]{String.valueOf(HuoQuDiZhi.getInstance().getUserBean().getUid())});
        // A null or empty list returns right after the deletion, which leaves this user with no
        // cached contacts; passing an empty list therefore clears the cache.
        if (cursor.getCount() == 0) {
            if (mailListBeans == null) {
                cursor.close();
                return;
            }
            if (mailListBeans.size() == 0) {
                cursor.close();
                return;
            }
            cursor.close();
            // The cursor is closed before the insert loop runs.
            xierushuju(mailListBeans);
        } else {
            // This branch repeats the deletion and the same null and empty handling as the branch
            // above, then writes the list.
            String whereClauses = "uid=?";
            String[] whereArgss = {HuoQuDiZhi.getInstance().getUserBean().getUid()};
            baseDatasource.readDB.delete("tongxunlu", whereClauses, whereArgss);
            if (mailListBeans == null) {
                cursor.close();
                return;
            }
            if (mailListBeans.size() == 0) {
                cursor.close();
                return;
            }
            cursor.close();
            xierushuju(mailListBeans);
        }

    }


    /**
     * 写入通讯录列表的数据
     */
    private synchronized void xierushuju(ArrayList<MailListBean> mailListBeans) {
        // All ContentValues are built first and inserted afterwards, one per bean, with the same
        // column names that getMailList reads back.
        ArrayList<ContentValues> values = new ArrayList<>();

        for (MailListBean mailListBean : mailListBeans) {
            ContentValues value = new ContentValues();
            // The bean's own id is written as well, so the stored ids match what the caller
            // supplied rather than new values chosen by the database.
            value.put("id", mailListBean.getId());
            value.put("friend_apply_id", mailListBean.getFriend_apply_id());
            value.put("uid", mailListBean.getUid());
            value.put("fuid", mailListBean.getFuid());
            value.put("fname", mailListBean.getFname());
            value.put("mobile", mailListBean.getMobile());
            value.put("des", mailListBean.getDes());
            value.put("is_sort", mailListBean.getIs_sort());
            value.put("is_disturb", mailListBean.getIs_disturb());
            value.put("clean_time", mailListBean.getClean_time());
            value.put("is_screenshot", mailListBean.getIs_screenshot());
            value.put("is_black_list", mailListBean.getIs_black_list());
            value.put("add_type", mailListBean.getAdd_type());
            value.put("addymd", mailListBean.getAddymd());
            value.put("addtime", mailListBean.getAddtime());
            value.put("usid", mailListBean.getUsid());
            value.put("nick", mailListBean.getNick());
            value.put("head", mailListBean.getHead());
            value.put("account", mailListBean.getAccount());
            value.put("pinyin", mailListBean.getPinyin());

            values.add(value);
        }

        // Each row is inserted on its own, with no transaction in this method; rows inserted
        // before a later failure stay in the table.
        SQLiteDatabase db = baseDatasource.writeDB;
        for (ContentValues value : values) {
            db.insert("tongxunlu", null, value);
        }

    }

    /**
     * 获取消息的列表
     */
    public synchronized ArrayList<MessageBean> getMessageArrlist(String uid) {
        ArrayList<MessageBean> qunLiaoBeans = new ArrayList<>();

        // ctype 2 rows are left out because getXiTongXiaoXi reads them separately. Sorting puts
        // pinned rows first (is_placed_top descending), then the newest update_time. No space
        // comes before order by, but SQLite still reads '2' as a string literal followed by the
        // keyword.
        String str = "select * from messageList where uid= ? and ctype!='2'" + "order by  is_placed_top desc,update_time desc";

        Cursor cursor = baseDatasource.readDB.rawQuery(str, new String[]{String.valueOf(uid)});
        try {
            while (cursor.moveToNext()) {
                MessageBean message = new MessageBean();
                message.setCtype(cursor.getInt(cursor.getColumnIndex("ctype")));
                message.setMessage(cursor.getString(cursor.getColumnIndex("msg")));
                // messageList has no gid or success column, so every summary bean gets gid 0 and
                // is_success 1.
                message.setGid(0);
                message.setIs_success(1);
                // Column names differ from bean names: list_id fills msggid, rid fills touid, nick
                // fills name, and sl carries the unread count as a string.
                message.setMsggid(cursor.getString(cursor.getColumnIndex("list_id")));
                message.setTime(cursor.getLong(cursor.getColumnIndex("update_time")));
                message.setTouid(cursor.getInt(cursor.getColumnIndex("rid")));
                message.setType(cursor.getString(cursor.getColumnIndex("type")));
                message.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                message.setPic(cursor.getString(cursor.getColumnIndex("pic")));
                message.setSl(cursor.getString(cursor.getColumnIndex("sl")));
                message.setName(cursor.getString(cursor.getColumnIndex("nick")));
                message.setIs_placed_top(cursor.getInt(cursor.getColumnIndex("is_placed_top")));
                message.setMtype(cursor.getString(cursor.getColumnIndex("mtype")));
                message.setIsat(cursor.getInt(cursor.getColumnIndex("isat")));
                qunLiaoBeans.add(message);

            }
        } catch (Exception e) {
            cursor.close();
            L.i("Exception======" + e);
        }
        cursor.close();
        return qunLiaoBeans;
    }

    /**
     * 获取系统消息
     */
    public synchronized MessageBean getXiTongXiaoXi(String uid) {
        MessageBean message = null;
        // Same filter and ordering as getMessageArrlist(uid), but only for ctype 2 rows.
        String str = "select * from messageList where uid= ? and ctype='2'" + "order by  is_placed_top desc,update_time desc";

        Cursor cursor = baseDatasource.readDB.rawQuery(str, new String[]{String.valueOf(uid)});
        try {
            // Each row replaces message with a new bean, so the result is the last row in query
            // order. With unpinned rows at update_time 300, 200 and 100, the row at 100 is
            // returned. With no rows the method returns null.
            while (cursor.moveToNext()) {
                message = new MessageBean();

                message.setCtype(cursor.getInt(cursor.getColumnIndex("ctype")));
                message.setMessage(cursor.getString(cursor.getColumnIndex("msg")));
                message.setGid(0);
                message.setIs_success(1);
                message.setMsggid(cursor.getString(cursor.getColumnIndex("list_id")));
                message.setTime(cursor.getLong(cursor.getColumnIndex("update_time")));
                message.setTouid(cursor.getInt(cursor.getColumnIndex("rid")));
                message.setType(cursor.getString(cursor.getColumnIndex("type")));
                message.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                message.setPic(cursor.getString(cursor.getColumnIndex("pic")));
                message.setSl(cursor.getString(cursor.getColumnIndex("sl")));
                message.setName(cursor.getString(cursor.getColumnIndex("nick")));
                message.setIs_placed_top(cursor.getInt(cursor.getColumnIndex("is_placed_top")));
                message.setMtype(cursor.getString(cursor.getColumnIndex("mtype")));
                message.setIsat(cursor.getInt(cursor.getColumnIndex("isat")));
            }

        } catch (Exception e) {
            cursor.close();
            L.i("Exception======" + e);
        }
        cursor.close();
        return message;
    }


    public synchronized MessageBean getMessageArrlist() {
        ArrayList<MessageBean> qunLiaoBeans = new ArrayList<>();
        MessageBean message = new MessageBean();

        // There is no uid filter, so ctype 2 rows of every account are read.
        String str = "select * from messageList where ctype= '2'";

        Cursor cursor = baseDatasource.readDB.rawQuery(str, new String[]{});
        try {
            // One bean is reused and overwritten for each row, so it ends up holding the last
            // row's values. With no rows it is returned unfilled rather than null; isat is not
            // read here.
            while (cursor.moveToNext()) {
                message.setCtype(cursor.getInt(cursor.getColumnIndex("ctype")));
                message.setMessage(cursor.getString(cursor.getColumnIndex("msg")));
                message.setGid(0);
                message.setIs_success(1);
                message.setMsggid(cursor.getString(cursor.getColumnIndex("list_id")));
                message.setTime(cursor.getLong(cursor.getColumnIndex("update_time")));
                message.setTouid(cursor.getInt(cursor.getColumnIndex("rid")));
                message.setType(cursor.getString(cursor.getColumnIndex("type")));
                message.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                message.setPic(cursor.getString(cursor.getColumnIndex("pic")));
                message.setSl(cursor.getString(cursor.getColumnIndex("sl")));
                message.setName(cursor.getString(cursor.getColumnIndex("nick")));
                message.setIs_placed_top(cursor.getInt(cursor.getColumnIndex("is_placed_top")));
                message.setMtype(cursor.getString(cursor.getColumnIndex("mtype")));
                qunLiaoBeans.add(message);

            }
        } catch (Exception e) {
            L.i("Exception======" + e);
            cursor.close();
        }
        cursor.close();
        return message;
    }

    /**
     * 改变红包的状态
     */
    public synchronized void gaibianhongbaozhuangtai(int i, String red_id) {
        ContentValues value = new ContentValues();
        // Every chat row with this red_id gets the new red_type, whatever its uid, touid or ctype.
        value.put("red_type", i);

        String whereClause = "red_id=?";
        String[] whereArgs = {red_id};
        baseDatasource.writeDB.update("chat", value, whereClause, whereArgs);

    }


    /**
     * 查询自己领取发红包人的uid
     */
    public synchronized QunLiaoBean getfahongbaoderendeID(String uid, String touid, String ctype, String red_id) {


        // All four values must match one chat row; only the first matching row is read.
        String sql = "select * from chat where uid= ? and touid= ? and ctype=? " +
                "and red_id=?";
        L.i("查询语句==================================" + sql);
        Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{String.valueOf(uid), String.valueOf(touid), String.valueOf(ctype), String.valueOf(red_id)});
        // The bean is created before the lookup, so a missing row returns an empty QunLiaoBean
        // instead of null.
        QunLiaoBean chat = new QunLiaoBean();
        if (cursor.moveToFirst()) {
            // move(0) moves by zero rows, so the cursor stays on the first row.
            cursor.move(0);
            chat.setChat_id(cursor.getLong(cursor.getColumnIndex("chat_id")));
            chat.setCtype(cursor.getInt(cursor.getColumnIndex("ctype")));
            chat.setIs_success(cursor.getInt(cursor.getColumnIndex("is_success")));
            chat.setIsd(cursor.getInt(cursor.getColumnIndex("isd")));
            chat.setMessage(cursor.getString(cursor.getColumnIndex("message")));
            chat.setMtype(cursor.getInt(cursor.getColumnIndex("mtype")));
            chat.setSmsid(cursor.getString(cursor.getColumnIndex("smsid")));
            chat.setTouid(cursor.getLong(cursor.getColumnIndex("touid")));
            chat.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            chat.setType(cursor.getString(cursor.getColumnIndex("type")));
            chat.setUpdate_time(cursor.getLong(cursor.getColumnIndex("update_time")));
            chat.setIsfs_or_js(cursor.getInt(cursor.getColumnIndex("isfs_or_js")));
            chat.setUhead(cursor.getString(cursor.getColumnIndex("uhead")));
            chat.setUnick(cursor.getString(cursor.getColumnIndex("unick")));
            chat.setTohead(cursor.getString(cursor.getColumnIndex("tohead")));
            chat.setTonick(cursor.getString(cursor.getColumnIndex("tonick")));
            chat.setMeiyouquanxian(cursor.getString(cursor.getColumnIndex("meiyouquanxian")));
            chat.setTran_id(cursor.getString(cursor.getColumnIndex("tran_id")));
            chat.setZhuanzhangislingqu(cursor.getInt(cursor.getColumnIndex("zhuanzhangislingqu")));
            chat.setRed_total_price(cursor.getString(cursor.getColumnIndex("red_total_price")));
            chat.setRed_id(cursor.getString(cursor.getColumnIndex("red_id")));
            chat.setRed_type(cursor.getInt(cursor.getColumnIndex("red_type")));

            // isfs_or_js 1 marks a row written by fasongchauru by default and 0 a row written by
            // jieshouchauru. The avatar comes from uhead in the first case and tohead in the
            // second.
            if (chat.getIsfs_or_js() == 1) {
                chat.setPic(cursor.getString(cursor.getColumnIndex("uhead")));
                if (chat.getCtype() == 1) {
                    L.i("判断数据是否为空===============" + cursor.getInt(cursor.getColumnIndex("qunyuanid")));
                    L.i("判断数据是否为空===============" + cursor.getString(cursor.getColumnIndex("qunyuannicheng")));
                    // For group rows (ctype 1), touid is replaced by the stored qunyuanid, so the
                    // caller gets a member id in touid instead of the id the row was saved under.
                    chat.setTouid(cursor.getInt(cursor.getColumnIndex("qunyuanid")));
                    chat.setQunyuannicheng(cursor.getString(cursor.getColumnIndex("qunyuannicheng")));
                }
            } else {
                if (chat.getCtype() == 1) {
                    chat.setTouid(cursor.getInt(cursor.getColumnIndex("qunyuanid")));
                    chat.setQunyuannicheng(cursor.getString(cursor.getColumnIndex("qunyuannicheng")));
                }
                chat.setPic(cursor.getString(cursor.getColumnIndex("tohead")));
            }
            chat.setIsfive(cursor.getInt(cursor.getColumnIndex("isfive")));
        }

        cursor.close();
        return chat;
    }


    /**
     * 接受插入SQLITE 消息类型
     */

    public synchronized long jieshouchauru(Map<String, String> map) {

        // Returns the new chat rowid, or -1 when ischatcz finds the message already stored, when
        // writeDB is null, or when any exception is thrown.
        long id = -1;
        try {
            // A message whose smsid and uid are already in chat gets no second chat row, but the
            // conversation summary below is still updated.
            boolean b = ischatcz(map);
            if (!b) {
                ContentValues values = new ContentValues();
                values.put("type", map.get("type").toString().trim());
                values.put("uid", map.get("uid").toString().trim());
                values.put("touid", map.get("touid").toString().trim());

                // mtype 14 is stored in chat as 5, so the message view treats it as a transfer
                // row. The summary keeps the original 14, because the update below writes the
                // map's mtype.
                if (map.get("mtype").toString().equals("14")) {
                    values.put("mtype", "5");
                } else {
                    values.put("mtype", map.get("mtype").toString().trim());
                }

                values.put("message", map.get("message").toString().trim());
                values.put("ctype", map.get("ctype").toString().trim());
                values.put("smsid", map.get("smsid").toString().trim());

                // The sender-supplied "time" becomes update_time, unlike fasongchauru, which
                // stamps the local clock.
                values.put("update_time", map.get("time").toString().trim());

                values.put("uhead", map.get("uhead").toString().trim());
                values.put("tohead", map.get("tohead").toString().trim());
                values.put("unick", map.get("unick").toString().trim());
                values.put("tonick", map.get("tonick").toString().trim());
                values.put("isfive", map.get("isfive").toString().trim());


                // Group messages also carry the sending member's id and nickname, which
                // getChatData and getfahongbaoderendeID later substitute into touid.
                if (map.get("ctype").toString().equals("1")) {
                    values.put("qunyuanid", map.get("qunyuanid").toString().trim());
                    values.put("qunyuannicheng", map.get("qunyuannicheng").toString().trim());
                    L.i("群qunyuannicheng名字是多少======================" + map.get("tonick"));
                }
                // For transfers, existing single-chat rows with this tran_id are set to state 2
                // before the new row is inserted, so the incoming row keeps its own
                // zhuanzhangislingqu. touid is passed untrimmed here, while the inserted row gets
                // a trimmed value.
                if (map.get("mtype").toString().equals("14") || map.get("mtype").toString().equals("5")) {
                    values.put("tran_id", map.get("tran_id").toString().trim());
                    values.put("zhuanzhangislingqu", map.get("zhuanzhangislingqu").toString().trim());
                    zhuanzhangquerenshouquzhihou(map.get("tran_id").toString().trim(), map.get("uid").toString().trim(), map.get("touid").toString(), 2);
                }
                if (map.get("mtype").toString().equals("3")) {
                    values.put("red_id", map.get("red_id").toString().trim());
                    values.put("red_total_price", map.get("red_total_price").toString().trim());
                    values.put("red_type", map.get("red_type").toString().trim());
                }


                // Received rows are marked successful and received (isfs_or_js 0); isd is copied
                // from the map, and a value of 0 makes the row count as unread below.
                values.put("is_success", 1);
                values.put("isd", map.get("isd"));
                values.put("isfs_or_js", 0);
                if (baseDatasource.writeDB != null) {
                    id = baseDatasource.writeDB.insert("chat", null, values);
                }

            }
            //先查询未读消息数量
            String sql = "select count(*) as ls from chat where uid= ? and touid= ? and ctype= ? and isd= '0'";
            // Counts unread rows for this conversation after the insert, so the new message is
            // included when its isd is 0. Example: two earlier unread rows plus this one give ls =
            // 3, which becomes sl.
            Cursor cursor_new = baseDatasource.readDB.rawQuery(sql, new String[]{map.get("uid").toString(), map.get("touid").toString(), map.get("ctype").toString()});
            // count(*) always produces exactly one row, so moveToFirst succeeds and column 0 holds
            // the count.
            cursor_new.moveToFirst();


            long ls = cursor_new.getLong(0);


            cursor_new.close();


            // isuz looks for an existing summary row keyed by uid, rid (touid for ctype 0, gid
            // otherwise) and type.
            boolean exist = isuz(map);


            // When no summary row exists, jieshoudeshihouchauru inserts one with check false, so
            // its sl is the real unread count rather than 0.
            if (exist) {
                // 更新对应的消息内容、时间和未读消息个数
                ContentValues value = new ContentValues();
                value.put("type", map.get("type").toString());
                // Preview text depends on mtype. 0, 13 and unknown types use the message itself;
                // 1, 2, 4, 7, 14 and 22 use fixed labels; 5 depends on whether the transfer state
                // is 2; 6 is built from tonick and the JSON name field.
                if (map.get("mtype").toString().equals("0")) {
                    value.put("msg", map.get("message").toString());
                } else if (map.get("mtype").toString().equals("1")) {
                    value.put("msg", "图片");
                } else if (map.get("mtype").toString().equals("2")) {
                    value.put("msg", "语音");
                } else if (map.get("mtype").toString().equals("4")) {
                    value.put("msg", "视频");
                } else if (map.get("mtype").toString().equals("22")) {
                    value.put("msg", "公告");
                } else if (map.get("mtype").toString().equals("5")) {
                    // A received transfer shows the confirmed label only for state 2; every other
                    // state shows the please-confirm label.
                    if (map.get("zhuanzhangislingqu").toString().equals("2")) {
                        value.put("msg", "[转账]你已确认收款");
                    } else {
                        value.put("msg", "[转账]请你确认收款");
                    }

                } else if (map.get("mtype").toString().equals("14")) {
                    value.put("msg", "[转账]朋友已确认收款");
                } else if (map.get("mtype").toString().equals("3")) {
                    // For a red packet whose red_type is not "0", msg is not put at all, so the
                    // update leaves the previous preview in place.
                    if (map.get("red_type").toString().equals("0")) {
                        value.put("msg", "[小闲闲红包]" + map.get("message").toString());
                    }
                } else if (map.get("mtype").toString().equals("13")) {
                    value.put("msg", map.get("message").toString());
                } else if (map.get("mtype").toString().equals("6")) {
                    try {
                        // message must be JSON for mtype 6. On a parse error msg is left out and
                        // the old preview stays; optString gives an empty string when name is
                        // missing. Both ctype branches build the same text.
                        JSONObject jsonObject = new JSONObject(map.get("message").toString());
                        if (map.get("ctype").toString().equals("1")) {
                            value.put("msg", map.get("tonick").toString().trim() + "像你推荐了" + jsonObject.optString("name"));
                        } else {
                            value.put("msg", map.get("tonick").toString().trim() + "像你推荐了" + jsonObject.optString("name"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (map.get("mtype").toString().equals("7")) {
                    value.put("msg", "[抖一抖]");
                } else {
                    value.put("msg", map.get("message"));
                }


                value.put("update_time", map.get("time").toString());
                value.put("mtype", map.get("mtype").toString());
                // Single chats refresh pic and nick from the peer's tohead and tonick; other chats
                // take them from ghead and gname.
                if (map.get("ctype").toString().equals("0")) {
                    //ctype == 0 代表聊天类型为单聊 则 实时更新SQLite 数据库中 对方的
                    // 头像(tohead),和昵称（tonick）便于更新单聊列表中的用户信息

                    value.put("pic", map.get("tohead").toString());
                    value.put("nick", map.get("tonick").toString());

                } else {
                    value.put("pic", map.get("ghead").toString());
                    value.put("nick", map.get("gname").toString());
                    boolean isat5pprt5ok = false;
                    // With no unread rows the at flag is cleared. Otherwise it stays set if the
                    // stored row already has isat 1 or this message has isat "1". Example: stored
                    // 1, incoming "0", ls 4 gives 1. The flag returns to 0 once ls is 0 after the
                    // conversation is read.
                    if (ls == 0) {
                        value.put("isat", "0");
                    } else {
                        // This lookup only sees ctype '1' rows, so it returns the stored flag for
                        // group summaries only.
                        int isat = chaxunmouyitiaomessagelisetxiaoxi(map.get("uid"), map.get("touid"));
                        // A group message without an isat key throws here. The outer catch then
                        // skips the summary update, but the chat row inserted above remains.
                        L.i("isat====" + map.get("isat").equals("1"));
                        if (isat == 1 || map.get("isat").equals("1")) {
                            isat5pprt5ok = true;
                        } else {
                            isat5pprt5ok = false;
                        }
                        if (isat5pprt5ok) {
                            value.put("isat", "1");
                        } else {
                            value.put("isat", "0");
                        }
                    }

                }
                // sl is overwritten with the fresh count instead of being incremented, so repeated
                // deliveries cannot inflate it.
                value.put("sl", ls);


                // The update matches uid and rid against the map's touid only, without type or
                // ctype.
                String whereClause = "uid=? and rid=?";
                String[] whereArgs = {map.get("uid").toString(), map.get("touid").toString()};
                baseDatasource.writeDB.update("messageList", value, whereClause, whereArgs);

            } else {
                // 未存在 则执行一次插入操作
                jieshoudeshihouchauru(map, false);
            }


        } catch (Exception e) {
            // Exceptions are swallowed. Writes that finished before the failure stay committed,
            // and id keeps whatever value it had reached.
            L.i("Exception======" + e);
        }

        return id;
    }


    public int chaxunmouyitiaomessagelisetxiaoxi(String uid, String touid) {
        // A fresh bean is returned unchanged when nothing matches, so the result is then whatever
        // isat a new MessageBean reports.
        MessageBean message = new MessageBean();

        String str = "select * from messageList where uid= ? and ctype='1'" + " and rid=? ";
        Cursor cursor = baseDatasource.readDB.rawQuery(str, new String[]{String.valueOf(uid), String.valueOf(touid)});
        try {
            // Every matching row overwrites the same bean, so the last row's isat is returned;
            // only isat is used from the bean.
            while (cursor.moveToNext()) {
                message.setCtype(cursor.getInt(cursor.getColumnIndex("ctype")));
                message.setMessage(cursor.getString(cursor.getColumnIndex("msg")));
                message.setGid(0);
                message.setIs_success(1);
                message.setMsggid(cursor.getString(cursor.getColumnIndex("list_id")));
                message.setTime(cursor.getLong(cursor.getColumnIndex("update_time")));
                message.setTouid(cursor.getInt(cursor.getColumnIndex("rid")));
                message.setType(cursor.getString(cursor.getColumnIndex("type")));
                message.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
                message.setPic(cursor.getString(cursor.getColumnIndex("pic")));
                message.setSl(cursor.getString(cursor.getColumnIndex("sl")));
                message.setName(cursor.getString(cursor.getColumnIndex("nick")));
                message.setIs_placed_top(cursor.getInt(cursor.getColumnIndex("is_placed_top")));
                message.setMtype(cursor.getString(cursor.getColumnIndex("mtype")));
                message.setIsat(cursor.getInt(cursor.getColumnIndex("isat")));
            }

        } catch (Exception e) {
            cursor.close();
            L.i("Exception======" + e);
        }
        cursor.close();
        int isat = message.getIsat();
        L.i("isat=======" + isat);
        return isat;
    }


    /**
     * 检查查询到该条数据的id
     */
    public long chanxunmoutiaoshujudedi(Map<String, Object> map) {
        // Returns the first column of the first chat row for this uid, touid and ctype, read as
        // int and widened to long, or -1 when no row matches.
        String sql = "select * from chat where uid=? and touid= ? and ctype= ?";
        long id;
        Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{map.get("uid").toString(), map.get("touid").toString(), map.get("ctype").toString()});
        if (cursor.moveToFirst()) {
            cursor.move(0);
            id = cursor.getInt(0);
            cursor.close();
            return id;
        }
        cursor.close();
        return -1;
    }

    /**
     * 修改转账的领取状态
     * zhuanzhangislingqu：1 待朋友确认收款 2 朋友已确认收款 3 自己退款 4 自己已确认收款
     */

    public synchronized void zhuanzhangquerenshouquzhihou(String tran_id, String uid, String touid, int zhuanzhangislingqu) {
        ContentValues value = new ContentValues();

        L.i("修改转账的数据是多少==【====" + tran_id + "|" + uid + "|" + touid + "|" + zhuanzhangislingqu);
        // Allowed values are the four states in the method's own comment; the value is written as
        // given, without checking it.
        value.put("zhuanzhangislingqu", zhuanzhangislingqu);

        String whereClause = "tran_id=? and uid=? and touid=? and ctype=?";
        // Only single-chat rows (ctype "0") are updated, so a group row with the same tran_id is
        // unaffected.
        String[] whereArgs = {tran_id, uid, touid, "0"};
        baseDatasource.writeDB.update("chat", value, whereClause, whereArgs);
    }

    /**
     * 抖一抖收到之后修改之前收到的抖动记录为结果
     */
    public synchronized void xiugaidoudongjieguo(String uid, String touid) {
        L.i("uid=========" + uid + "========touid==============" + touid);
        ContentValues value = new ContentValues();
        // Every single-chat mtype 7 row between these two users is set to "1", not just the most
        // recent one.
        value.put("message", "1");

        String whereClause = "uid=? and touid=? and ctype=? and mtype=?";
        String[] whereArgs = {uid, touid, "0", "7"};
        baseDatasource.writeDB.update("chat", value, whereClause, whereArgs);
    }


    /**
     * 查询服务器消息ID
     */
    public synchronized String chaxunfuwuqixoapxiID(String msgid) {
        // Maps a local chat_id to the server smsid. The result is "" when no row matches, and also
        // while a sent row still holds the empty smsid that fasongchauru writes before the server
        // answers.
        String sql = "select * from chat where chat_id=?";
        Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{String.valueOf(msgid)});
        String sql_id = "";
        if (cursor.moveToFirst()) {
            cursor.move(0);
            sql_id = cursor.getString(cursor.getColumnIndex("smsid"));
        }
        cursor.close();
        return sql_id;
    }


    /**
     * 发送消息记录插入SQLITE
     */

    public synchronized long fasongchauru(Map<String, String> map) {
        // Returns the new chat rowid, or -1 when the smsid is already stored or writeDB is null.
        // Unlike jieshouchauru there is no catch, so exceptions reach the caller.
        long id = -1;
        String id_touid = "";
        String tou_hid = "";
        // Group messages are stored with touid set to the group id (gid) and tohead set to ghead,
        // which matches how tuiqunzhihoushanchushuju and qingkongliaotianjilu later delete by
        // touid.
        if (map.get("ctype").toString().equals("0")) {
            id_touid = feikongpanduan(map.get("touid").toString());
            tou_hid = feikongpanduan(map.get("tohead").toString());
        } else {
            id_touid = feikongpanduan(map.get("gid").toString());
            tou_hid = feikongpanduan(map.get("ghead").toString());
        }
        boolean b = ischatcz(map);
        if (!b) {

            ContentValues values = new ContentValues();
            values.put("type", feikongpanduan(map.get("type").toString()));
            values.put("uid", feikongpanduan(map.get("uid").toString()));
            values.put("touid", id_touid);
            values.put("mtype", feikongpanduan(map.get("mtype").toString()));
            values.put("message", feikongpanduan(map.get("message").toString()));
            values.put("ctype", feikongpanduan(map.get("ctype").toString()));
            values.put("uhead", feikongpanduan(map.get("uhead").toString()));
            values.put("tohead", tou_hid);
            values.put("unick", feikongpanduan(map.get("unick").toString()));
            if (map.get("ctype").toString().equals("0")) {
                values.put("tonick", feikongpanduan(map.get("tonick").toString()));
            } else {
                values.put("tonick", feikongpanduan(map.get("gname").toString()));
            }
            // The server id is unknown until fasongchenggongzhihouxiugaibendishuju fills it in;
            // own messages start as read (isd 1), so they never count as unread.
            values.put("smsid", "");
            values.put("isd", 1);
            // The timestamp is written back into the map so the summary update below uses the same
            // update_time as the chat row.
            map.put("update_time", System.currentTimeMillis() + "");
            values.put("update_time", feikongpanduan(map.get("update_time").toString()));
            // is_success is taken from the caller. A value of 3 stores meiyouquanxian, and any
            // other value stores an empty string there.
            values.put("is_success", feikongpanduan(map.get("is_success").toString()));


            // Rows default to sent (1), which decides whether getChatData shows uhead or tohead. A
            // caller can pass isfs_or_js to override this.
            if (map.containsKey("isfs_or_js")) {
                values.put("isfs_or_js", map.get("isfs_or_js"));
            } else {
                values.put("isfs_or_js", 1);
            }

            values.put("isfive", feikongpanduan(map.get("isfive").toString()));

            // Transfer fields are written only for mtype 5 and red-packet fields only for mtype 3,
            // so those columns stay unset for other messages.
            if (map.get("mtype").toString().equals("5")) {
                values.put("zhuanzhangislingqu", feikongpanduan(map.get("zhuanzhangislingqu").toString()));
                values.put("tran_id", feikongpanduan(map.get("tran_id").toString()));
            }
            if (map.get("mtype").toString().equals("3")) {
                values.put("red_id", feikongpanduan(map.get("red_id").toString()));
                values.put("red_total_price", feikongpanduan(map.get("red_total_price").toString()));
                values.put("red_type", feikongpanduan(map.get("red_type").toString()));
            }


            // Group rows also need qunyuannicheng and qunyuanid in the map; single chats do not.
            if (feikongpanduan(map.get("ctype").toString()).equals("1")) {
                values.put("qunyuannicheng", feikongpanduan(map.get("qunyuannicheng").toString()));
                values.put("qunyuanid", feikongpanduan(map.get("qunyuanid").toString()));
            }
            if (map.get("is_success").toString().equals("3")) {
                values.put("meiyouquanxian", feikongpanduan(map.get("meiyouquanxian").toString()));
            } else {
                values.put("meiyouquanxian", "");
            }
            if (baseDatasource.writeDB != null) {
                id = baseDatasource.writeDB.insert("chat", null, values);
            }
        }
        // The summary lookup runs even when no chat row was inserted, so a duplicate smsid still
        // refreshes the preview and time.
        boolean exist = isuz(map);

        // When no summary exists, fasongliebiaochauru is called with check true, so a conversation
        // started by sending shows zero unread.
        if (exist) {
            // 更新对应的消息内容和时间
            ContentValues value = new ContentValues();
            value.put("type", map.get("type").toString());

            // The sent-side labels differ from the received side: transfer text follows states 1
            // to 4 as seen by the sender, red packets always get a fixed label, and mtype 14 and
            // 22 fall through to the raw message.
            if (map.get("mtype").toString().equals("0")) {
                value.put("msg", map.get("message").toString());
            } else if (map.get("mtype").toString().equals("1")) {
                value.put("msg", "图片");
            } else if (map.get("mtype").toString().equals("2")) {
                value.put("msg", "语音");
            } else if (map.get("mtype").toString().equals("4")) {
                value.put("msg", "视频");
            } else if (map.get("mtype").toString().equals("5")) {
                // A transfer state outside 1 to 4 puts no msg, so the previous preview stays.
                if (map.get("zhuanzhangislingqu").toString().equals("2")) {
                    value.put("msg", "[转账]朋友已确认收款");
                } else if (map.get("zhuanzhangislingqu").toString().equals("1")) {
                    value.put("msg", "[转账]待朋友确认收款");
                } else if (map.get("zhuanzhangislingqu").toString().equals("4")) {
                    value.put("msg", "[转账]你已确认收款");
                } else if (map.get("zhuanzhangislingqu").equals("3")) {
                    value.put("msg", "[转账]你已退款");
                }

            } else if (map.get("mtype").toString().equals("3")) {
                value.put("msg", "红包");
            } else if (map.get("mtype").toString().equals("13")) {
                value.put("msg", map.get("message").toString());
            } else if (map.get("mtype").toString().equals("6")) {
                try {
                    // message must be JSON with a name field; on a parse error msg is left out and
                    // the old preview is kept.
                    JSONObject jsonObject = new JSONObject(map.get("message").toString());
                    value.put("msg", "你推荐了" + jsonObject.optString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (map.get("mtype").toString().equals("7")) {
                value.put("msg", "[抖一抖]");
            } else if (map.get("mtype").toString().equals("23")) {
                value.put("msg", map.get("message"));
            } else {
                value.put("msg", map.get("message"));
            }

            // Unlike the received-side update, ctype is rewritten here, together with the peer's
            // or group's avatar and name.
            value.put("ctype", map.get("ctype").toString());
            if (map.get("ctype").toString().equals("0")) {
                //ctype == 0 代表聊天类型为单聊 则 实时更新SQLite 数据库中 对方的 头像(tohead),和昵称（tonick）便于更新单聊列表中的用户信息
                value.put("pic", map.get("tohead").toString());
                value.put("nick", map.get("tonick").toString());
            } else {
                value.put("pic", map.get("ghead").toString());
                value.put("nick", map.get("gname").toString());
            }
            value.put("mtype", map.get("mtype"));
            value.put("update_time", map.get("update_time").toString());


            String whereClause = "uid=? and rid=?";
            // The where clause uses id_touid, the same touid-or-gid choice that isuz used to find
            // the row.
            String[] whereArgs = {map.get("uid").toString(), id_touid};
            baseDatasource.writeDB.update("messageList", value, whereClause, whereArgs);

        } else {
            // 未存在 则执行一次插入操作（已读消息执行显示0条信息）
            fasongliebiaochauru(map, true);

        }
        return id;
    }

    private synchronized String feikongpanduan(String str) {
        // TextUtils.isEmpty is true for both null and "", so the result is never null.
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "";
    }


    /**
     * 判断是否存在信息列表
     */
    private synchronized boolean ischatcz(Map<String, String> map) {

        // Without an smsid key, no duplicate check is made and the caller always inserts.
        if (map.containsKey("smsid")) {
            String sql = "select * from chat where smsid=? and uid=?";
            Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{map.get("smsid").toString(), String.valueOf(map.get("uid"))});
            // The loop body returns on its first pass, so it acts as a single existence test: true
            // when some chat row has this smsid and uid.
            while (cursor.moveToFirst()) {
                cursor.move(0);
                cursor.close();
                return true;
            }
            cursor.close();
            return false;
        }
        return false;
    }

    /**
     * 删除对应的消息记录表（chat）中的数据
     */
    public void shanchumoutiaoxiaoxi(String smsid) {

        String sql = "select * from chat where smsid= '" + smsid + "'";
        String whereClause = "smsid= ?";
        String[] whereArgs = {smsid};
        // Removes every chat row with this smsid for any uid. The matching messageList preview is
        // not changed.
        baseDatasource.readDB.delete("chat", whereClause, whereArgs);

    }

    /**
     * 查询公告
     */
    public synchronized String getMtype(String ggid) {

        String sql = "select * from gonggao where gonggao_id=?";
        Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{String.valueOf(ggid)});
        // Returns mtype from the first gonggao row with this id, or "" when there is none.
        while (cursor.moveToFirst()) {
            cursor.move(0);
            String msg = cursor.getString(cursor.getColumnIndex("mtype"));
            cursor.close();
            return msg;

        }
        cursor.close();
        return "";
    }

    /**
     * 发布公告插入数据公告表中
     */
    public synchronized void setMtype(String ggid) {
        ContentValues values = new ContentValues();
        values.put("gonggao_id", ggid);
        // mtype "22" is the value that both jieshouchauru and jieshoudeshihouchauru show with the
        // announcement label.
        values.put("mtype", "22");

        if (baseDatasource.writeDB != null) {
            // No existence check is made, so calling this twice for one id stores two rows;
            // getMtype reads only the first.
            baseDatasource.writeDB.insert("gonggao", null, values);
        }
    }

    /**
     * 收到公告显示在消息列表中
     */
    public synchronized long fagonggao(Map<String, String> map) {
        long time = System.currentTimeMillis();

        // The return value means different things: when the summary exists it is the number of
        // rows updated, otherwise it is the rowid from fasonggonggaoruku.
        boolean exist = isuz(map);
        if (exist) {
            // 更新对应的消息内容和时间
            ContentValues value = new ContentValues();
            value.put("type", map.get("type").toString());
            // The preview gets a fixed prefix before the message and the current local time, not a
            // time from the map.
            value.put("msg", "公告: " + map.get("message").toString());
            value.put("ctype", map.get("ctype").toString());
            value.put("update_time", System.currentTimeMillis());

            String whereClause = "uid=? and rid=?";
            // The row is matched by uid and gid, so the map needs gid whatever its ctype.
            String[] whereArgs = {map.get("uid").toString(), map.get("gid").toString()};
            return baseDatasource.writeDB.update("messageList", value, whereClause, whereArgs);
        } else {
            return fasonggonggaoruku(map);
        }
    }


    private synchronized long fasonggonggaoruku(Map<String, String> map) {
        long time = System.currentTimeMillis();

        ContentValues values = new ContentValues();
        values.put("uid", map.get("uid").toString());
        values.put("rid", map.get("gid").toString());
        values.put("pic", map.get("ghead").toString());
        values.put("nick", map.get("gname").toString());
        values.put("type", map.get("type").toString());
        values.put("ctype", map.get("ctype").toString());
        values.put("msg", "公告: " + map.get("message").toString());
        values.put("update_time", System.currentTimeMillis());
        // A new announcement summary starts with zero unread and unpinned.
        values.put("sl", 0);
        values.put("is_placed_top", 0);

        // If writeDB is null nothing is inserted and the timestamp taken at entry is returned in
        // place of a rowid.
        if (baseDatasource.writeDB != null) {
            time = baseDatasource.writeDB.insert("messageList", null, values);
        }
        return time;
    }

    /**
     * 判断是否存在对应的（uid对应的）聊天列表记录
     */
    private boolean isuz(Map<String, String> map) {

        String id = "";
        // Single chats are keyed by the peer's touid and other chats by gid, mirroring how the
        // summary row's rid was written.
        if (map.get("ctype").toString().equals("0")) {
            id = map.get("touid").toString();
        } else {
            id = map.get("gid").toString();
        }
        // type is part of the key, so the same peer with a different type has a separate summary
        // row.
        String sql = "select * from messageList where uid=? and rid= ? and type= ?";
        Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{map.get("uid").toString(), id, map.get("type").toString()});
        // The loop returns on its first pass, so it only tests whether at least one row exists.
        while (cursor.moveToFirst()) {
            cursor.move(0);
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }


    /**
     * 发送消息数据插入消息列表表
     */
    public synchronized long fasongliebiaochauru(Map<String, String> map, boolean check) {

        long i = 0;
        ContentValues values = new ContentValues();
        values.put("uid", map.get("uid").toString());
        // Single chats show the peer's id, avatar and nickname; group chats show the group's.
        if (map.get("ctype").toString().equals("0")) {
            values.put("rid", map.get("touid").toString());
            values.put("pic", map.get("tohead").toString());
            values.put("nick", map.get("tonick").toString());
        } else {
            values.put("rid", map.get("gid").toString());
            values.put("pic", map.get("ghead").toString());
            values.put("nick", map.get("gname").toString());
        }

        values.put("type", map.get("type").toString());
        values.put("ctype", map.get("ctype").toString());
        // Same preview mapping as the update branch of fasongchauru, so a new and an updated
        // conversation read alike.
        if (map.get("mtype").toString().equals("0")) {
            values.put("msg", map.get("message").toString());
        } else if (map.get("mtype").toString().equals("1")) {
            values.put("msg", "图片");
        } else if (map.get("mtype").toString().equals("2")) {
            values.put("msg", "语音");
        } else if (map.get("mtype").toString().equals("4")) {
            values.put("msg", "视频");
        } else if (map.get("mtype").toString().equals("5")) {
            if (map.get("zhuanzhangislingqu").toString().equals("2")) {
                values.put("msg", "[转账]朋友已确认收款");
            } else if (map.get("zhuanzhangislingqu").toString().equals("1")) {
                values.put("msg", "[转账]待朋友确认收款");
            } else if (map.get("zhuanzhangislingqu").toString().equals("4")) {
                values.put("msg", "[转账]你已确认收款");
            } else if (map.get("zhuanzhangislingqu").equals("3")) {
                values.put("msg", "[转账]你已退款");
            }

        } else if (map.get("mtype").toString().equals("3")) {
            values.put("msg", "红包");
        } else if (map.get("mtype").toString().equals("13")) {
            values.put("msg", map.get("message").toString());
        } else if (map.get("mtype").toString().equals("6")) {
            try {
                JSONObject jsonObject = new JSONObject(map.get("message").toString());
                values.put("msg", "你推荐了" + jsonObject.optString("name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (map.get("mtype").toString().equals("7")) {
            values.put("msg", "[抖一抖]");
        } else if (map.get("mtype").toString().equals("23")) {
            values.put("msg", map.get("message"));
        } else {
            values.put("msg", map.get("message"));
        }

        values.put("mtype", map.get("mtype"));

        // update_time is the local clock, not the map's update_time, so it can differ slightly
        // from the chat row just inserted.
        values.put("update_time", System.currentTimeMillis());


        String sql = "select count(*) as ls from chat where uid= ? and touid= ? and ctype= ? and isd='0'";
        Cursor cursor_new = baseDatasource.readDB.rawQuery(sql, new String[]{map.get("touid").toString(), map.get("uid").toString(), map.get("ctype").toString()});
        // fasongchauru is the caller within this class and passes check true, which makes the new
        // conversation show zero unread.
        if (check) {
            values.put("sl", 0);
        } else {
            values.put("sl", cursor_new.getColumnCount());
        }

        values.put("is_placed_top", 0);

        // Returns the new messageList rowid, or -1 when writeDB is null; the cursor is closed on
        // both paths.
        if (baseDatasource.writeDB != null) {
            i = baseDatasource.writeDB.insert("messageList", null, values);
            cursor_new.close();
            return i;
        }
        cursor_new.close();
        return -1;
    }


    /**
     * 收到的消息数据插入消息列表表
     */
    public synchronized long jieshoudeshihouchauru(final Map<String, String> map, boolean check) {
        long i = 0;
        String sql = "select count(*) as ls from chat where uid= ? and touid= ? and ctype= ? and isd='0'";
        // The unread count is queried before the row is built, so it already includes a
        // just-inserted unread chat row.
        Cursor cursor_new = baseDatasource.readDB.rawQuery(sql, new String[]{map.get("uid").toString(), map.get("touid").toString(), map.get("ctype").toString()});
        try {

            ContentValues values = new ContentValues();
            values.put("uid", map.get("uid").toString());
            // For single chats uhead and unick are put first, but lines below overwrite pic and
            // nick with tohead and tonick, so the peer's values are what end up stored.
            if (map.get("ctype").toString().equals("0")) {
                values.put("rid", map.get("touid").toString());
                values.put("pic", map.get("uhead").toString());
                values.put("nick", map.get("unick").toString());
            } else {
                values.put("rid", map.get("gid").toString());
                values.put("pic", map.get("ghead").toString());
                values.put("nick", map.get("gname").toString());
            }

            values.put("type", map.get("type").toString());
            values.put("ctype", map.get("ctype").toString());
            if (map.get("mtype").toString().equals("0")) {
                values.put("msg", map.get("message").toString());
            } else if (map.get("mtype").toString().equals("1")) {
                values.put("msg", "图片");
            } else if (map.get("mtype").toString().equals("2")) {
                values.put("msg", "语音");
            } else if (map.get("mtype").toString().equals("4")) {
                values.put("msg", "视频");
            } else if (map.get("mtype").toString().equals("22")) {
                values.put("msg", "公告");
            } else if (map.get("mtype").toString().equals("5")) {
                if (map.get("zhuanzhangislingqu").toString().equals("2")) {
                    values.put("msg", "[转账]你已确认收款");
                } else {
                    values.put("msg", "[转账]请你确认收款");
                }

            } else if (map.get("mtype").toString().equals("14")) {
                values.put("msg", "[转账]朋友已确认收款");
            } else if (map.get("mtype").toString().equals("3")) {
                // Received red packets always get a fixed label here, whereas the update path in
                // jieshouchauru shows message text only for red_type "0".
                values.put("msg", "红包");
            } else if (map.get("mtype").toString().equals("13")) {
                values.put("msg", map.get("message").toString());
            } else if (map.get("mtype").toString().equals("6")) {
                try {
                    JSONObject jsonObject = new JSONObject(map.get("message").toString());
                    if (map.get("ctype").toString().equals("1")) {
                        values.put("msg", map.get("tonick").toString().trim() + "像你推荐了" + jsonObject.optString("name"));
                    } else {
                        values.put("msg", map.get("tonick").toString().trim() + "像你推荐了" + jsonObject.optString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (map.get("mtype").toString().equals("7")) {

                values.put("msg", "[抖一抖]");
            } else if (map.get("mtype").toString().equals("23")) {
                values.put("msg", map.get("message"));
            } else {
                values.put("msg", map.get("message"));
            }
            // time must parse as a long. A NumberFormatException lands in the catch below and the
            // method returns -1 without inserting.
            values.put("update_time", Long.parseLong(map.get("time").toString()));
            if (map.get("ctype").toString().equals("0")) {
                //ctype == 0 代表聊天类型为单聊 则 实时更新SQLite 数据库中 对方的 头像(tohead),和昵称（tonick）便于更新单聊列表中的用户信息
                values.put("pic", map.get("tohead").toString());
                values.put("nick", map.get("tonick").toString());
            } else {

                values.put("pic", map.get("ghead").toString());
                values.put("nick", map.get("gname").toString());

                // Group rows take isat straight from the map, without the sticky merge that
                // jieshouchauru applies to existing rows.
                values.put("isat", map.get("isat"));

            }
            // jieshouchauru passes check false, so the stored sl is the real count. Example: a
            // first unread message gives sl 1.
            if (check) {
                values.put("sl", 0);
            } else {
                // count(*) returns one row, so moving to it always succeeds before column 0 is
                // read.
                cursor_new.moveToFirst();
                values.put("sl", cursor_new.getLong(0));
            }
            values.put("is_placed_top", 0);
            values.put("mtype", map.get("mtype"));

            if (baseDatasource.writeDB != null) {
                i = baseDatasource.writeDB.insert("messageList", null, values);
                L.i("ssss=====" + i);
                cursor_new.close();
                return i;
            }
            cursor_new.close();
            return -1;
        } catch (Exception e) {
            cursor_new.close();
            return -1;
        }


    }


    /**
     * 获取对应对话的列表(正式数据)
     */

    public synchronized ArrayList<QunLiaoBean> getChatData(Map<String, String> map, int id) {
        ArrayList<QunLiaoBean> qunLiaoBeans = new ArrayList<>();
        // Ascending update_time returns the conversation oldest first.
        String str = "select *  from chat where uid= ? and touid= ? and ctype= ? order by  update_time asc  ";

        L.i("查询的语句====" + str);
        // The uid comes from the current user in HuoQuDiZhi, not from the map. touid goes through
        // String.valueOf, so a missing key becomes the text "null".
        Cursor cursor = baseDatasource.readDB.rawQuery(str, new String[]{String.valueOf(HuoQuDiZhi.getInstance().getUserBean().getUid()), String.valueOf(map.get("touid")), map.get("ctype").toString()});
        try {
            while (cursor.moveToNext()) {
                QunLiaoBean chat = new QunLiaoBean();
                chat.setChat_id(cursor.getLong(cursor.getColumnIndex("chat_id")));
                chat.setCtype(cursor.getInt(cursor.getColumnIndex("ctype")));
                chat.setIs_success(cursor.getInt(cursor.getColumnIndex("is_success")));
                chat.setIsd(cursor.getInt(cursor.getColumnIndex("isd")));
                chat.setMessage(cursor.getString(cursor.getColumnIndex("message")));
                chat.setMtype(cursor.getInt(cursor.getColumnIndex("mtype")));
                chat.setSmsid(cursor.getString(cursor.getColumnIndex("smsid")));
                chat.setTouid(cursor.getLong(cursor.getColumnIndex("touid")));
                chat.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                chat.setType(cursor.getString(cursor.getColumnIndex("type")));
                chat.setUpdate_time(cursor.getLong(cursor.getColumnIndex("update_time")));
                chat.setIsfs_or_js(cursor.getInt(cursor.getColumnIndex("isfs_or_js")));
                chat.setUhead(cursor.getString(cursor.getColumnIndex("uhead")));
                chat.setUnick(cursor.getString(cursor.getColumnIndex("unick")));
                chat.setTohead(cursor.getString(cursor.getColumnIndex("tohead")));
                chat.setTonick(cursor.getString(cursor.getColumnIndex("tonick")));
                chat.setMeiyouquanxian(cursor.getString(cursor.getColumnIndex("meiyouquanxian")));
                chat.setTran_id(cursor.getString(cursor.getColumnIndex("tran_id")));
                chat.setZhuanzhangislingqu(cursor.getInt(cursor.getColumnIndex("zhuanzhangislingqu")));
                chat.setRed_total_price(cursor.getString(cursor.getColumnIndex("red_total_price")));
                chat.setRed_id(cursor.getString(cursor.getColumnIndex("red_id")));
                chat.setRed_type(cursor.getInt(cursor.getColumnIndex("red_type")));
                chat.setQunyuannicheng(cursor.getString(cursor.getColumnIndex("qunyuannicheng")));
                chat.setQunyuanid(cursor.getInt(cursor.getColumnIndex("qunyuanid")));
                // Own messages show uhead. Received group messages swap touid for the member's
                // qunyuanid, and all received ones show tohead.
                if (chat.getIsfs_or_js() == 1) {
                    chat.setPic(cursor.getString(cursor.getColumnIndex("uhead")));
                } else {
                    if (chat.getCtype() != 0 && chat.getCtype() == 1) {
                        chat.setTouid(cursor.getLong(cursor.getColumnIndex("qunyuanid")));
                        chat.setQunyuannicheng(cursor.getString(cursor.getColumnIndex("qunyuannicheng")));
                    }

                    chat.setPic(cursor.getString(cursor.getColumnIndex("tohead")));
                }
                chat.setIsfive(cursor.getInt(cursor.getColumnIndex("isfive")));

                qunLiaoBeans.add(chat);

            }
        } catch (Exception e) {
            cursor.close();
        }
        cursor.close();
        return qunLiaoBeans;
    }


    /**
     * 获取对应的系统消息对话（正式）
     */
    public synchronized ArrayList<QunLiaoBean> getXiTongXiaoXiData(int id) {
        ArrayList<QunLiaoBean> qunLiaoBeans = new ArrayList<>();

        // The system conversation is fixed to touid '0' and ctype '2', and it is sorted newest
        // first, the reverse of getChatData.
        String str = "select *  from chat where uid= ? and touid= '0' and ctype= '2'order by  update_time desc";

        L.i("查询的语句====" + str);
        Cursor cursor = baseDatasource.readDB.rawQuery(str, new String[]{String.valueOf(HuoQuDiZhi.getInstance().getUserBean().getUid())});
        try {
            while (cursor.moveToNext()) {
                QunLiaoBean chat = new QunLiaoBean();
                chat.setChat_id(cursor.getLong(cursor.getColumnIndex("chat_id")));
                chat.setCtype(cursor.getInt(cursor.getColumnIndex("ctype")));
                chat.setIs_success(cursor.getInt(cursor.getColumnIndex("is_success")));
                chat.setIsd(cursor.getInt(cursor.getColumnIndex("isd")));
                chat.setMessage(cursor.getString(cursor.getColumnIndex("message")));
                chat.setMtype(cursor.getInt(cursor.getColumnIndex("mtype")));
                chat.setSmsid(cursor.getString(cursor.getColumnIndex("smsid")));
                chat.setTouid(cursor.getLong(cursor.getColumnIndex("touid")));
                chat.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                chat.setType(cursor.getString(cursor.getColumnIndex("type")));
                chat.setUpdate_time(cursor.getLong(cursor.getColumnIndex("update_time")));
                chat.setIsfs_or_js(cursor.getInt(cursor.getColumnIndex("isfs_or_js")));
                chat.setUhead(cursor.getString(cursor.getColumnIndex("uhead")));
                chat.setUnick(cursor.getString(cursor.getColumnIndex("unick")));
                chat.setTohead(cursor.getString(cursor.getColumnIndex("tohead")));
                chat.setTonick(cursor.getString(cursor.getColumnIndex("tonick")));
                chat.setMeiyouquanxian(cursor.getString(cursor.getColumnIndex("meiyouquanxian")));
                chat.setTran_id(cursor.getString(cursor.getColumnIndex("tran_id")));
                chat.setZhuanzhangislingqu(cursor.getInt(cursor.getColumnIndex("zhuanzhangislingqu")));
                chat.setRed_total_price(cursor.getString(cursor.getColumnIndex("red_total_price")));
                chat.setRed_id(cursor.getString(cursor.getColumnIndex("red_id")));
                chat.setRed_type(cursor.getInt(cursor.getColumnIndex("red_type")));
                // Avatar selection follows getChatData: uhead for own rows and tohead otherwise.
                if (chat.getIsfs_or_js() == 1) {
                    chat.setPic(cursor.getString(cursor.getColumnIndex("uhead")));
                } else {
                    if (chat.getCtype() != 0 && chat.getCtype() == 1) {
                        chat.setTouid(cursor.getLong(cursor.getColumnIndex("qunyuanid")));
                        chat.setQunyuannicheng(cursor.getString(cursor.getColumnIndex("qunyuannicheng")));
                    }

                    chat.setPic(cursor.getString(cursor.getColumnIndex("tohead")));
                }
                chat.setIsfive(cursor.getInt(cursor.getColumnIndex("isfive")));

                qunLiaoBeans.add(chat);

            }
        } catch (Exception e) {
            cursor.close();
        }
        cursor.close();


        return qunLiaoBeans;
    }


    /**
     * 修改个人的头像昵称
     */

    public synchronized void xiugaitouxiang(Map<String, String> map) {

        ContentValues values = new ContentValues();

        String tou_idss = "";


        // Single chats take the peer's avatar, name and touid; otherwise the group's ghead, gname
        // and gid are used as the key.
        if (map.get("ctype").toString().equals("0")) {
            values.put("pic", map.get("tohead").toString());
            values.put("nick", map.get("tonick").toString());

            tou_idss = map.get("touid").toString();
        } else {
            values.put("pic", map.get("ghead").toString());
            values.put("nick", map.get("gname").toString());
            tou_idss = map.get("gid").toString();
        }


        // SQLite treats == the same as =. The uid here comes from getUserInfoBean, not the
        // getUserBean used elsewhere in this class.
        String whereClause = "uid=? and rid==? and ctype=?";
        String[] whereArgs = {"" + HuoQuDiZhi.getInstance().getUserInfoBean().getUid(), tou_idss, map.get("ctype").toString()};
        baseDatasource.writeDB.update("messageList", values, whereClause, whereArgs);


        ContentValues values_qita = new ContentValues();
        // uhead, tohead, unick and qunyuannicheng are dereferenced for every ctype, so all four
        // keys must be present even for a single chat.
        values_qita.put("uhead", map.get("uhead").toString().trim());
        values_qita.put("tohead", map.get("tohead").toString().trim());
        values_qita.put("unick", map.get("unick").toString().trim());
        values_qita.put("qunyuannicheng", map.get("qunyuannicheng").toString().trim());

        String whereClauses = null;
        String[] whereArgss = null;
        // Only received rows (isfs_or_js 0) are rewritten. In groups they are narrowed further to
        // the one member qunyuanid, so other members' rows keep their avatars.
        if (map.get("ctype").toString().equals("1")) {
            whereClauses = "uid=? and touid==? and ctype=? and isfs_or_js=? and qunyuanid=?";
            whereArgss = new String[]{"" + HuoQuDiZhi.getInstance().getUserInfoBean().getUid(), tou_idss, "1", "0", map.get("qunyuanid")};

        } else {
            whereClauses = "uid=? and touid==? and ctype=? and isfs_or_js=?";
            whereArgss = new String[]{"" + HuoQuDiZhi.getInstance().getUserInfoBean().getUid(), tou_idss, "0", "0"};
        }
        baseDatasource.writeDB.update("chat", values_qita, whereClauses, whereArgss);


    }


    /**
     * 修改单聊列表对话界面信息状态
     */
    public synchronized void xiugaidanqianliaotianxixidezhuangtai(String uid, String touid, String ctype) {
        try {
            ContentValues values = new ContentValues();
            // Marks the conversation read in two steps: sl is set to 0 in messageList, then isd is
            // set to 1 on its chat rows. Afterwards the unread count in jieshouchauru starts again
            // from the next new message only.
            values.put("sl", 0);

            String whereClause = "uid=? and rid==? and ctype=?";
            String[] whereArgs = {uid, touid, ctype};
            baseDatasource.writeDB.update("messageList", values, whereClause, whereArgs);

            ContentValues value = new ContentValues();
            value.put("isd", 1);

            String whereClauses = "uid=? and touid==? and ctype=?";
            String[] whereArgss = {uid, touid, ctype};
            baseDatasource.writeDB.update("chat", value, whereClauses, whereArgss);
        } catch (Exception e) {
            L.i("Exception=======================" + e);
        }


    }


    /**
     * 发送成功后修改本地的对应的消息的消息id
     */
    public synchronized int fasongchenggongzhihouxiugaibendishuju(Map<String, String> map) {

        int i = -1;
        ContentValues values = new ContentValues();
        // Stores the server smsid and success flag on the local row, so a later jieshouchauru or
        // fasongchauru carrying the same smsid and uid is stopped by ischatcz.
        values.put("smsid", map.get("smsid").toString());
        values.put("is_success", 1);

        String whereClause = "chat_id=?";
        String[] whereArgs = {map.get("msgid").toString()};
        baseDatasource.writeDB.update("chat", values, whereClause, whereArgs);
        // The row is read back to return its ctype, or -1 when no row has this chat_id.
        Cursor cursor = baseDatasource.readDB.query("chat", null, "chat_id=?", new String[]{map.get("msgid").toString()}, null, null, null);

        while (cursor.moveToFirst()) {
            cursor.move(0);
            i = cursor.getInt(cursor.getColumnIndex("ctype"));
            cursor.close();
            return i;
        }
        cursor.close();
        return i;
    }


    public synchronized long jiahaoyou(HaoYouBean haoYouBean) {


        long id = -1;
        String sql = "select * from addFriend where uid= ? and touid= ?";
        String whereClause = "uid=? and touid=?";
        String[] whereArgs = {haoYouBean.getUid() + "", haoYouBean.getTouid() + ""};
        // Any earlier request row for this uid and touid pair is deleted first, so repeated calls
        // replace it instead of adding more.
        baseDatasource.readDB.delete("addFriend", whereClause, whereArgs);
        Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{haoYouBean.getUid() + "", haoYouBean.getTouid() + ""});
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("uid", haoYouBean.getUid());
            values.put("touid", haoYouBean.getTouid());
            values.put("message", haoYouBean.getContent());
            // A new request starts with smsid -1, status 0 and isfscg 0 until
            // fasonghaoyoushenqingzhihouxiugai updates it.
            values.put("smsid", -1);
            values.put("status", 0);
            values.put("add_time", System.currentTimeMillis());
            values.put("update_time", "");
            values.put("applyid", haoYouBean.getApplyid());
            values.put("nick", haoYouBean.getNick());
            values.put("mobile", haoYouBean.getMobile());
            values.put("head_img", haoYouBean.getHead_img());
            values.put("account", haoYouBean.getAccount());
            values.put("atype", haoYouBean.getAtype());
            values.put("isjs_orfs", haoYouBean.getIsjs_orfs());
            values.put("isfscg", 0);
            values.put("isbeidianji", haoYouBean.getIsbeidianji());
            if (baseDatasource.writeDB != null) {
                id = baseDatasource.writeDB.insert("addFriend", null, values);
                cursor.close();
            }
        }

        cursor.close();
        return id;
    }


    /**
     * 获取对应的提示的个数
     */
    public synchronized int getcontxt() {
        int i = 0;
        // Counts received requests (isjs_orfs 0) not yet seen (isbeidianji 0) for the current user
        // by walking every row.
        String str = "select * from addFriend where isjs_orfs= '0' and isbeidianji= '0' and uid=?";
        SQLiteDatabase db = baseDatasource.readDB;
        Cursor cursor = db.rawQuery(str, new String[]{String.valueOf(HuoQuDiZhi.getInstance().getUserBean().getUid())});
        while (cursor.moveToNext()) {
            i++;
        }
        cursor.close();
        return i;
    }


    public synchronized int getweiducontxt() {
        int i = 0;
        // Counts received, unread chat rows for the current user across all conversations, again
        // by stepping through the rows.
        String str = "select * from chat where isfs_or_js= '0' and isd= '0' and uid=?";
        SQLiteDatabase db = baseDatasource.readDB;
        Cursor cursor = db.rawQuery(str, new String[]{String.valueOf(HuoQuDiZhi.getInstance().getUserBean().getUid())});
        while (cursor.moveToNext()) {
            i++;
        }
        cursor.close();
        return i;
    }


    public synchronized void getgaizhuangtai() {//isbeidianji
        ContentValues values = new ContentValues();
        values.put("isbeidianji", 1);

        // Marks every received, unseen request as seen with no uid filter, which brings getcontxt
        // to 0 for all accounts.
        String whereClause = "isjs_orfs=? and isbeidianji=?";
        String[] whereArgs = {0 + "", 0 + ""};
        baseDatasource.writeDB.update("addFriend", values, whereClause, whereArgs);
    }

    private boolean ishysqcz(HaoYouBean haoYouBean) {

        String sql = "select * from add where uid=? and touid= ?";

        Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{haoYouBean.getUid() + "", haoYouBean.getTouid() + ""});
        while (cursor.moveToFirst()) {
            cursor.move(0);
            cursor.close();
            return true;
        }
        cursor.close();
        return false;

    }

    /**
     * 发送好友申请成功修改数据
     */
    public synchronized void fasonghaoyoushenqingzhihouxiugai(HaoYouBean haoYouBean) {
        int is_jsorsf = 0;
        String sql = "select * from addFriend where add_id = ?";
        Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{haoYouBean.getAdd_id() + ""});
        L.i("数量是多少个======" + cursor.getCount());
        // A missing add_id changes nothing. A present row always gets isfscg 1, and the next steps
        // depend on whether it was received or sent.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                cursor.move(0);
                is_jsorsf = cursor.getInt(cursor.getColumnIndex("isjs_orfs"));//0收到 1 发送
            }
            String whereClause = "add_id=?";
            String[] whereArgs = new String[]{haoYouBean.getAdd_id() + ""};
            ContentValues values = new ContentValues();
            values.put("isfscg", 1);
            // A received request is marked accepted (status 1). A sent one stores the server
            // smsid, which haoyoushenqingtongguozhihouxiugai later matches on, and posts the bean
            // on the default EventBus.
            if (is_jsorsf == 0) {
                values.put("status", 1);
            } else {
                values.put("smsid", haoYouBean.getSmsid());
                whereClause = "add_id=?";
                whereArgs = new String[]{haoYouBean.getAdd_id() + ""};
                EventBus.getDefault().post(haoYouBean);
            }
            baseDatasource.writeDB.update("addFriend", values, whereClause, whereArgs);
        }

        cursor.close();
    }


    /**
     * 忽略接受或者拒绝或者申请拒绝
     */

    public synchronized void zi_ty_or_jj(HaoYouBean haoYouBean) {

        String sql = "select * from addFriend where uid= ? and touid= ?";
        Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{haoYouBean.getUid() + "", haoYouBean.getTouid() + ""});
        // Only atype is changed, and only when a row for this uid and touid pair exists.
        if (cursor.getCount() != 0) {

            String whereClause = "uid=? and touid=?";
            String[] whereArgs = {haoYouBean.getUid() + "", haoYouBean.getTouid() + ""};
            ContentValues values = new ContentValues();
            values.put("atype", haoYouBean.getAtype());
            baseDatasource.writeDB.update("addFriend", values, whereClause, whereArgs);
        }

        cursor.close();
    }


    public synchronized void hy_ty_or_jj(HaoYouBean haoYouBean) {

        String sql = "select * from addFriend where uid= ? and touid= ?";
        Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{haoYouBean.getUid() + "", haoYouBean.getTouid() + ""});
        // Like zi_ty_or_jj, but status is also set to 1.
        if (cursor.getCount() != 0) {
            String whereClause = "uid=? and touid=?";
            String[] whereArgs = {haoYouBean.getUid() + "", haoYouBean.getTouid() + ""};
            ContentValues values = new ContentValues();
            values.put("status", 1);
            values.put("atype", haoYouBean.getAtype());
            baseDatasource.writeDB.update("addFriend", values, whereClause, whereArgs);

        }

        cursor.close();
    }


    /**
     * 同意好友之后修改数据
     */
    public void haoyoushenqingtongguozhihouxiugai(HaoYouBean haoYouBean) {
        // Matches on the smsid that fasonghaoyoushenqingzhihouxiugai stored for sent requests; it
        // stores the bean's addtime as update_time and marks the request accepted.
        String whereClause = "smsid=?";


        ContentValues values = new ContentValues();
        values.put("update_time", haoYouBean.getAddtime());
        values.put("status", 1);
        String[] whereArgs = {haoYouBean.getSmsid() + ""};
        baseDatasource.writeDB.update("addFriend", values, whereClause, whereArgs);
    }

    /**
     * 聊天置顶
     */
    public synchronized void liaotianzhiding(String uid, String rid, String ctype, int is_placed_top) {

        ContentValues values = new ContentValues();
        values.put("is_placed_top", is_placed_top);

        // The time is refreshed as well, because getMessageArrlist sorts by is_placed_top and then
        // update_time. A row pinned with 1 moves above every unpinned row, and one unpinned to 0
        // comes first among the unpinned rows.
        values.put("update_time", System.currentTimeMillis());

        String whereClause = "uid=? and rid=? and ctype=?";
        String[] whereArgs = {uid, rid, ctype};
        baseDatasource.writeDB.update("messageList", values, whereClause, whereArgs);
    }


    /**
     * 获取聊天列表中是否置顶
     */
    public synchronized int getLiaotoanshifouzhiding(String uid, String rid, String ctype) {


        String sql = "select * from messageList where uid= ? and rid= ? and ctype= ?";
        L.i("查询语句==" + sql);
        int i = 0;
        Cursor cursor = baseDatasource.readDB.rawQuery(sql, new String[]{String.valueOf(uid), String.valueOf(rid), String.valueOf(ctype)});
        try {

            L.i("cursor=====" + cursor.getCount());
            // Returns the first matching row's pin flag, or 0 when there is none.
            if (cursor.moveToFirst()) {
                cursor.move(0);
                i = cursor.getInt(cursor.getColumnIndex("is_placed_top"));
            }

        } catch (Exception e) {
            L.i("Exception======" + e);
            cursor.close();
        }
        cursor.close();
        return i;
    }


    /**
     * 退群
     */
    public synchronized void tuiqunzhihoushanchushuju(String uid, String rid, String ctype) {
        String whereClause = "uid=? and rid=? and ctype=?";
        String[] whereArgs = {uid, rid, ctype};
        // The summary row and every chat row of the conversation are deleted. The same arguments
        // serve both tables because chat stores the group id in touid.
        baseDatasource.readDB.delete("messageList", whereClause, whereArgs);
        baseDatasource.readDB.delete("chat", "uid=? and touid=? and ctype=?", whereArgs);
    }

    /**
     * 删除聊天列表对应的数据
     */
    public synchronized void sanchuliaotianliebiaoshuju(String uid, String rid, String ctype) {
        String whereClause = "uid=? and rid=? and ctype=?";
        String[] whereArgs = {uid, rid, ctype};
        // Only the summary is removed and the chat history stays; the next incoming message
        // recreates the summary through the insert path of jieshouchauru.
        baseDatasource.readDB.delete("messageList", whereClause, whereArgs);
    }


    /**
     * 清空聊天记录
     */
    public synchronized void qingkongliaotianjilu(String uid, String rid, String ctype) {
        String whereClause = "uid=? and touid=? and ctype=?";
        String[] whereArgs = {uid, rid, ctype};
        // The messages are deleted first, then the summary through sanchuliaotianliebiaoshuju.
        baseDatasource.readDB.delete("chat", whereClause, whereArgs);
        sanchuliaotianliebiaoshuju(uid, rid, ctype);
    }


    /**
     * 修改对应的消息的昵称
     */
    public synchronized void xiugaihaiyounicheng(String nick, String uid, String rid) {
        ContentValues values = new ContentValues();
        values.put("nick", nick);

        String whereClause = "uid=? and rid=? and ctype=?";
        // Affects only the single-chat summary (ctype "0"); stored chat rows keep their old
        // nicknames.
        String[] whereArgs = {uid, rid, "0"};
        baseDatasource.writeDB.update("messageList", values, whereClause, whereArgs);
    }


    /**
     * 修改群对应的消息的昵称
     */
    public synchronized void xiugaihaiyounichengs(String nick, String uid, String rid) {
        ContentValues values = new ContentValues();
        values.put("nick", nick);

        String whereClause = "uid=? and rid=? and ctype=?";
        // Same as xiugaihaiyounicheng, but for the group summary (ctype "1").
        String[] whereArgs = {uid, rid, "1"};
        baseDatasource.writeDB.update("messageList", values, whereClause, whereArgs);
    }

}
