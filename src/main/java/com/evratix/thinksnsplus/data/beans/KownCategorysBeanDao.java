package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KOWN_CATEGORYS_BEAN": the knowledge categories by their server id.
 */
public class KownCategorysBeanDao extends AbstractDao<KownCategorysBean, Long> {

    public static final String TABLENAME = "KOWN_CATEGORYS_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 is cursor offset 0 and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public KownCategorysBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so an insert with a null id gets a
        // generated one.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"KOWN_CATEGORYS_BEAN\" (\"_id\" INTEGER PRIMARY KEY ,\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KOWN_CATEGORYS_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KownCategorysBean entity) {
        // Statements are reused, so bindings are cleared first. A null field then binds NULL, not
        // the previous entity's value.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getName() != null) {
            stmt.bindString(2, entity.getName());
        }
    }

    /**
     * Same bindings as the overload above; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KownCategorysBean entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getName() != null) {
            stmt.bindString(2, entity.getName());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public KownCategorysBean readEntity(Cursor cursor, int offset) {
        KownCategorysBean entity = new KownCategorysBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KownCategorysBean entity, int offset) {
        // Offsets are relative, so other columns may come before these in the cursor.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(KownCategorysBean entity, long rowId) {
        // Because _id is the rowid, the generated rowid becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KownCategorysBean entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(KownCategorysBean entity) {
        // A null id means the entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
