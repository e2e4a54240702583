/*
 * Plain data holder for one IM message: public mutable fields, a set of optional nested beans, and
 * int constants numbered 0 to 14. Nothing here checks or fills in fields. Whatever builds an
 * instance sets them directly, and any unset reference stays null, numbers stay 0 and booleans
 * stay false. Each nested bean with a toString formats only itself. The outer toString joins those
 * results and puts an empty string in place of a null bean. Instances share no state and need no
 * call order.
 */
package com.belletor.im.bean;

import java.util.List;

/**
 * im发送消息的entity
 */

public class IMMessageEntity {

    public String id;
    public String i;
    public long st;
    public String t;
    public int ht;
    public int snt;
    /**
     * A fresh instance starts with s false, since no constructor or initializer sets it.
     */
    public boolean s;//消息是否发送过

    /**
     * Each of these nested references may be null on its own. The outer toString checks every one
     * it prints before calling into it, but nothing else in this class guards them.
     */
    public LBean l;
    public MBean m;
    public MCBean mc;
    public MnBean mn;//红包提示
    public MhbBean mhb;//红包领取
    public RpBean rp;
    public TmBean tm;
    public FaBean fa;
    public MpBean mr;
    public GnBean gn;
    public GiBean gi;//礼物
    public CBean c;//打赏
    public WBean wd;//撤回
    public SNBean sn;//系统通知
    public GBean g;//群聊

    /**
     * The constants run from 0 to 14 with no gaps or repeats. MESSAGERESPONSE (7) and RECEIPT (14)
     * carry the same note yet are different values, so a test against one never matches the other.
     * This class does not say which field they are compared with.
     */
    public final static int LOGIN = 0; //登录
    public final static int LOGIN_OUT = 1; //登出
    public final static int HEART_BEAT = 2; //心跳
    public final static int MESSAGE = 3; //聊天消息
    public final static int READ_PACKAGE = 4; //抢红包
    public final static int TRANSFER_MONEY = 5; //转账
    public final static int NOTIFICATION = 6; //通知
    public final static int MESSAGERESPONSE = 7;//消息回执
    public final static int FRIENDAPPLY = 8;//好友申请
    public final static int GROUPINVITE = 9;//群聊邀请
    public final static int GROUPNOTICE = 10;//群聊提示
    public final static int CARD = 11;//打赏
    public final static int GOODS = 12;//物品触发
    public final static int SYSTEMNOTICE = 13;//系统通知
    public final static int RECEIPT = 14;//消息回执


    /**
     * Like most beans below, it builds its text by string concatenation, so a null String prints
     * as the word null inside the quotes, e.g. di=null gives di='null'.
     */
    public static class LBean {
        public String di;
        public String pf;
        public String av;

        @Override
        public String toString() {
            return "LBean{" +
                    "di='" + di + '\'' +
                    ", pf='" + pf + '\'' +
                    ", av='" + av + '\'' +
                    '}';
        }
    }

    /**
     * The only bean with a List field, op. It is printed through the list's own toString, so a
     * list of "a" and "b" appears as op='[a, b]'.
     */
    public static class MBean {
        public String i;
        public int mt;
        public String c;
        public String u;
        public List<String> op;
        public String fi;
        public String ut;
        public int h;
        public int w;
        public long vt;
        public long f;
        public String fh;
        public String fn;
        public String gn;
        public String gh;
        public long t;
        public int tt;
        public String st;


        @Override
        public String toString() {
            // Prints sixteen of the eighteen fields and leaves out h and w, so two beans that
            // differ only in those print the same. Numeric fields such as f and vt are wrapped in
            // quotes as plain text, e.g. vt=30 gives vt='30'.
            return "MBean{" +
                    "i='" + i + '\'' +
                    ", f='" + f + '\'' +
                    ", fn='" + fn + '\'' +
                    ", fh='" + fh + '\'' +
                    ", t='" + t + '\'' +
                    ", tt=" + tt +
                    ", st='" + st + '\'' +
                    ", mt=" + mt +
                    ", c='" + c + '\'' +
                    ", u='" + u + '\'' +
                    ", op='" + op + '\'' +
                    ", gn='" + gn + '\'' +
                    ", gh='" + gh + '\'' +
                    ", fi='" + fi + '\'' +
                    ", vt='" + vt + '\'' +
                    ", ut='" + ut + '\'' +
                    '}';
        }
    }

    /**
     * i is a long here while the same name is a String in MBean and MhbBean, so moving i between
     * these beans needs a conversion.
     */
    public static class MnBean {
        public long i;
        public String c;
        public String t;

        @Override
        public String toString() {
            return "MnBean{" +
                    "i='" + i + '\'' +
                    ", c='" + c + '\'' +
                    ", t='" + t + '\'' +
                    '}';
        }
    }

    /**
     * toString prints only i; the int s is not included.
     */
    public static class MhbBean {
        public String i;
        public int s;

        @Override
        public String toString() {
            return "MhbBean{" +
                    "i='" + i + '\'' +
                    '}';
        }
    }

    /**
     * gi is a long here but an int in CBean, WBean and GBean. A value above 2147483647 fits here
     * but wraps around if cast to one of those.
     */
    public static class RpBean {
        public long i;
        public long f;
        public String fh;
        public String fn;
        public long t;
        public int tt;
        public String c;
        public double m;
        public String st;
        public String gn;
        public String gh;
        public long gi;
        public String ut;

        @Override
        public String toString() {
            return "RpBean{" +
                    "i='" + i + '\'' +
                    ", f='" + f + '\'' +
                    ", fn='" + fn + '\'' +
                    ", fh='" + fh + '\'' +
                    ", t='" + t + '\'' +
                    ", tt=" + tt +
                    ", c='" + c + '\'' +
                    ", m='" + m + '\'' +
                    ", st='" + st + '\'' +
                    ", gn='" + gn + '\'' +
                    ", gh='" + gh + '\'' +
                    ", gi='" + gi + '\'' +
                    ", ut='" + ut + '\'' +
                    '}';
        }
    }

    public static class TmBean {
        public long i;
        public long f;
        public String fh;
        public String fn;
        public long t;
        public String c;
        /**
         * m is a String here, whereas RpBean declares m as a double.
         */
        public String m;
        public String st;

        @Override
        public String toString() {
            return "TmBean{" +
                    "i='" + i + '\'' +
                    ", f='" + f + '\'' +
                    ", fn='" + fn + '\'' +
                    ", fh='" + fh + '\'' +
                    ", t='" + t + '\'' +
                    ", c='" + c + '\'' +
                    ", m='" + m + '\'' +
                    ", st='" + st + '\'' +
                    '}';
        }
    }

    /**
     * toString prints i, nk, h and c but leaves out it; h is printed without quotes, unlike nk and
     * c.
     */
    public static class FaBean {
        public long i;
        public String nk;
        public String h;
        public String c;
        public String it;

        @Override
        public String toString() {
            return "FaBean{" +
                    "i=" + i +
                    ", nk='" + nk + '\'' +
                    ", h=" + h +
                    ", c='" + c + '\'' +
                    '}';
        }
    }

    /**
     * toString lists ht first, ahead of i, which differs from the declaration order.
     */
    public static class MpBean {
        public String i;
        public int c;
        public String m;
        public int ht;
        public int e;

        @Override
        public String toString() {
            return "MpBean{" +
                    "ht=" + ht +
                    ", i='" + i + '\'' +
                    ", c=" + c +
                    ", m='" + m + '\'' +
                    ", e=" + e +
                    '}';
        }
    }

    /**
     * MCBean defines no toString, so printing it gives Object's default class name and hash form;
     * the outer toString does not print mc at all.
     */
    public static class MCBean {
        public String ei;
        public String dk;
        public String red;
        public String i;
        public List<String> ids;
        public String rsi;
    }

    /**
     * toString prints every field except st and id. i is printed bare, while gi, tt, ui and t are
     * wrapped in quotes as text.
     */
    public static class GnBean {
        public String i;
        //群聊
        public long gi;
        public String gn;
        public String gh;
        public int tt;
        public int nt;
        public String c;
        public long ui;
        public String un;
        public String fh;
        public String ut;
        public long t;
        public String k;
        /**
         * Declared as Object, v can hold any value type. toString renders it through that value's
         * own toString, and a null v prints as null.
         */
        public Object v;
        public String st;
        public String id;

        @Override
        public String toString() {
            return "GnBean{" +
                    "i=" + i +
                    ", gi='" + gi + '\'' +
                    ", gn='" + gn + '\'' +
                    ", gh='" + gh + '\'' +
                    ", tt='" + tt + '\'' +
                    ", nt=" + nt +
                    ", c='" + c + '\'' +
                    ", ui='" + ui + '\'' +
                    ", un='" + un + '\'' +
                    ", fh='" + fh + '\'' +
                    ", t='" + t + '\'' +
                    ", ut='" + ut + '\'' +
                    ", k='" + k + '\'' +
                    ", v='" + v + '\'' +
                    '}';
        }
    }

    /**
     * toString covers all eight fields, with fn and gn printed without quotes.
     */
    public static class GiBean {
        public int a;
        public long f;
        public String it;
        public String fn;
        public String fh;
        public long gi;
        public String gn;
        public String gh;

        @Override
        public String toString() {
            return "GiBean{" +
                    "a=" + a +
                    ", f='" + f + '\'' +
                    ", fn=" + fn +
                    ", fh='" + fh + '\'' +
                    ", gi='" + gi + '\'' +
                    ", gn=" + gn +
                    ", gh='" + gh + '\'' +
                    ", it='" + it + '\'' +
                    '}';
        }
    }

    /**
     * toString prints all fourteen fields, with the numbers bare rather than quoted.
     */
    public static class CBean {
        public long ci;
        public String cn;
        public String i;
        public long f;
        public String fh;
        public String fn;
        public long t;
        public String st;
        public int gi;
        public String gn;
        public String gh;
        public String ch;
        public int tt;
        public String ut;

        @Override
        public String toString() {
            return "CBean{" +
                    "i=" + i +
                    ", f=" + f +
                    ", fn='" + fn + '\'' +
                    ", fh='" + fh + '\'' +
                    ", t=" + t +
                    ", tt=" + tt +
                    ", st='" + st + '\'' +
                    ", gi=" + gi +
                    ", gn='" + gn + '\'' +
                    ", gh='" + gh + '\'' +
                    ", ut='" + ut + '\'' +
                    ", ci=" + ci +
                    ", cn='" + cn + '\'' +
                    ", ch='" + ch + '\'' +
                    '}';
        }
    }

    /**
     * toString prints all twelve fields, and c is printed without quotes even though it is a
     * String.
     */
    public static class WBean {
        public long i;
        public long f;
        public String fh;
        public String fn;
        public long t;
        public String st;
        public int gi;
        public String gn;
        public String gh;
        public int tt;
        public String ut;
        public String c;
        @Override
        public String toString() {
            return "WBean{" +
                    "i=" + i +
                    ", f=" + f +
                    ", fn='" + fn + '\'' +
                    ", fh='" + fh + '\'' +
                    ", t=" + t +
                    ", tt=" + tt +
                    ", st='" + st + '\'' +
                    ", gi=" + gi +
                    ", gn='" + gn + '\'' +
                    ", gh='" + gh + '\'' +
                    ", ut='" + ut + '\'' +
                    ", c=" + c+
                    '}';
        }
    }

    /**
     * Holds both gi and gId as ints. toString prints every field except ut.
     */
    public static class GBean {
        public String i;
        public long f;
        public String fh;
        public String fn;
        public long t;
        public String st;
        public int gi;
        public String gn;
        public String gh;
        public int tt;
        public String ut;
        public int gId;
        public String gImg;
        public String gt;
        public String gd;
        public String gp;

        @Override
        public String toString() {
            return "GBean{" +
                    "i=" + i +
                    ", f=" + f +
                    ", fn='" + fn + '\'' +
                    ", fh='" + fh + '\'' +
                    ", t=" + t +
                    ", tt=" + tt +
                    ", st='" + st + '\'' +
                    ", gi=" + gi +
                    ", gn='" + gn + '\'' +
                    ", gh='" + gh + '\'' +
                    ", gId='" + gId + '\'' +
                    ", gImg=" + gImg +
                    ", gt='" + gt + '\'' +
                    ", gd='" + gd + '\'' +
                    ", gp='" + gp + '\'' +
                    '}';
        }
    }

    /**
     * SNBean has no toString, and the outer toString skips sn, so its contents never reach the
     * printed text.
     */
    public static class SNBean {
        public String i;
        public String t;//标题
        public int nt;
        public long u;
        public String st;
        public String e;
        /**
         * h and c are lists of the inner types declared just below, and either may be null.
         */
        public List<HeadBean> h;
        public List<ValueBean> c;

        /**
         * HeadBean and ValueBean are non-static inner classes, so each instance is bound to an
         * enclosing SNBean. Outside SNBean one must be created through an existing instance, as in
         * sn.new HeadBean(), not with a plain new HeadBean().
         */
        public class HeadBean {
            public String v;
            public String co;
            public boolean b;
            public int c;
        }

        public class ValueBean {
            public String n;
            public String v;
        }
    }

    @Override
    public String toString() {
        // Prints ht, t and snt, then each nested bean in turn, with an empty string for a null
        // bean. For example, a message with only m set gives ", l=, m=MBean{...}, mn=, ...". The
        // fields id, i, st and s and the beans mc and sn are not included.
        return "IMMessageEntity{" +
                ", ht=" + ht +
                ", t='" + t + '\'' +
                ", snt='" + snt + '\'' +
                ", l=" + (l == null ? "" : l.toString()) +
                ", m=" + (m == null ? "" : m.toString()) +
                ", mn=" + (mn == null ? "" : mn.toString()) +
                ", mhb=" + (mhb == null ? "" : mhb.toString()) +
                ", rp=" + (rp == null ? "" : rp.toString()) +
                ", tm=" + (tm == null ? "" : tm.toString()) +
                ", fa=" + (fa == null ? "" : fa.toString()) +
                ", mr=" + (mr == null ? "" : mr.toString()) +
                ", gn=" + (gn == null ? "" : gn.toString()) +
                ", gi=" + (gi == null ? "" : gi.toString()) +
                ", c=" + (c == null ? "" : c.toString()) +
                ", wd=" + (wd == null ? "" : wd.toString()) +
                ", g=" + (g == null ? "" : g.toString()) +
                '}';
    }
}
