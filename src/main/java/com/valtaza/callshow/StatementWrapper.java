/*
 * Forwards statement calls to whichever object it wraps, chosen by a final numeric kind that each
 * constructor sets. Kind 4 wraps a SQLCipher statement and kind 5 a platform SQLite statement; the
 * statement methods send kind 4 to SQLCipher and every other kind to the platform type. The int
 * constructor instead fills target with a g52, a jv1 or a y40. getInstance lazily builds one
 * kind-0 instance whose y40 target the phone-state receiver reads and changes.
 */
package com.valtaza.callshow;

import com.blankj.utilcode.util.Utils;
import com.huawei.hms.videoeditor.ui.misc.g52;
import com.huawei.hms.videoeditor.ui.misc.hp;
import com.huawei.hms.videoeditor.ui.misc.jv1;
import com.huawei.hms.videoeditor.ui.misc.y;
import com.huawei.hms.videoeditor.ui.misc.y40;

import net.sqlcipher.database.SQLiteStatement;

public class StatementWrapper implements hp {
    public static StatementWrapper instance;
    /**
     * Set once per constructor; every switch below reads it to pick the cast for target.
     */
    public final int kind;
    public Object target;

    public StatementWrapper(y target) {
        this.kind = 3;
        this.target = target;
    }

    public StatementWrapper(SQLiteStatement target) {
        this.kind = 4;
        this.target = target;
    }

    public StatementWrapper(android.database.sqlite.SQLiteStatement target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * For example, kind 4 with bindDouble2(1, 2.5) binds 2.5 to the first SQLite parameter of the
     * SQLCipher statement, while kind 5 binds it on the platform statement.
     */
    public void bindDouble2(int i2, double d) {
        switch (this.kind) {
            case 4:
                ((SQLiteStatement) this.target).bindDouble(i2, d);
                return;
            default:
                ((android.database.sqlite.SQLiteStatement) this.target).bindDouble(i2, d);
                return;
        }
    }

    public void bindLong2(int i2, long j2) {
        switch (this.kind) {
            case 4:
                ((SQLiteStatement) this.target).bindLong(i2, j2);
                return;
            default:
                ((android.database.sqlite.SQLiteStatement) this.target).bindLong(i2, j2);
                return;
        }
    }

    public void bindString2(int i2, String str) {
        switch (this.kind) {
            case 4:
                ((SQLiteStatement) this.target).bindString(i2, str);
                return;
            default:
                ((android.database.sqlite.SQLiteStatement) this.target).bindString(i2, str);
                return;
        }
    }

    public void clearBindings2() {
        switch (this.kind) {
            case 4:
                ((SQLiteStatement) this.target).clearBindings();
                return;
            default:
                ((android.database.sqlite.SQLiteStatement) this.target).clearBindings();
                return;
        }
    }

    public void close2() {
        switch (this.kind) {
            case 4:
                ((SQLiteStatement) this.target).close();
                return;
            default:
                ((android.database.sqlite.SQLiteStatement) this.target).close();
                return;
        }
    }

    public void execute2() {
        switch (this.kind) {
            case 4:
                ((SQLiteStatement) this.target).execute();
                return;
            default:
                ((android.database.sqlite.SQLiteStatement) this.target).execute();
                return;
        }
    }

    /**
     * Returns the inserting statement's own result unchanged; there is no handling here if the
     * call throws.
     */
    public long executeInsert2() {
        switch (this.kind) {
            case 4:
                return ((SQLiteStatement) this.target).executeInsert();
            default:
                return ((android.database.sqlite.SQLiteStatement) this.target).executeInsert();
        }
    }

    /**
     * Hands back the wrapped statement itself, so callers can reach methods not forwarded here.
     */
    public Object getStatement() {
        switch (this.kind) {
            case 4:
                return (SQLiteStatement) this.target;
            default:
                return (android.database.sqlite.SQLiteStatement) this.target;
        }
    }

    /**
     * Casts target to g52, so it is meant for a kind-1 wrapper. Only the first call acts: under
     * the lock on a it sets b, stores exc in d, wakes threads waiting on a and calls f. Once b is
     * true, later calls change nothing.
     */
    public void setException(Exception exc) {
        g52 g52Var = (g52) this.target;
        synchronized (g52Var.a) {
            if (!g52Var.b) {
                g52Var.b = true;
                g52Var.d = exc;
                g52Var.a.notifyAll();
                g52Var.f();
            }
        }
    }

    /**
     * Returns the long from the first column of the first result row, as the wrapped statement
     * computes it.
     */
    public long simpleQueryForLong2() {
        switch (this.kind) {
            case 4:
                return ((SQLiteStatement) this.target).simpleQueryForLong();
            default:
                return ((android.database.sqlite.SQLiteStatement) this.target).simpleQueryForLong();
        }
    }

    /**
     * Any kind other than 1 or 2, including 0 for the singleton, builds a y40 from Utils.getApp(), so the
     * shared instance always holds a y40.
     */
    public StatementWrapper(int i2) {
        // Kind 1 gets a new g52 and kind 2 a new jv1.
        this.kind = i2;
        if (i2 != 1) {
            if (i2 != 2) {
                this.target = new y40(Utils.getApp());
            } else {
                this.target = new jv1();
            }
        } else {
            this.target = new g52<>();
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Kind 0 means its
     * target is the y40 built from Utils.getApp().
     */
    public static synchronized StatementWrapper getInstance() {
        if (instance == null) {
            instance = new StatementWrapper(0);
        }
        return instance;
    }
}
