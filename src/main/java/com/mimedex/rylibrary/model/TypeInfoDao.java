/*
 * Maps TypeInfo entities to the TYPE_INFO table for greenDAO. Properties names the nine columns,
 * createTable and dropTable build or remove the table, bindValues writes an entity into a
 * statement, and the readEntity methods turn a cursor row back into an entity. Column positions
 * must agree across Properties, the CREATE statement, the bind indices (one-based) and the cursor
 * offsets (zero-based, plus offset). typeId is both the primary key and the SQLite row id, so an
 * insert writes the row id back into the entity.
 */
package com.mimedex.rylibrary.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TYPE_INFO".
*/
public class TypeInfoDao extends AbstractDao<TypeInfo, Long> {

    public static final String TABLENAME = "TYPE_INFO";

    /**
     * Properties of entity TypeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position; true marks TYPE_ID as the primary key.
         */
        public final static Property TypeId = new Property(0, long.class, "typeId", true, "TYPE_ID");
        public final static Property TypeNum = new Property(1, String.class, "typeNum", false, "TYPE_NUM");
        public final static Property TypeInfoName = new Property(2, String.class, "typeInfoName", false, "TYPE_INFO_NAME");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        /**
         * An int property stored as INTEGER NOT NULL, so it is read back without a null check.
         */
        public final static Property SortNum = new Property(4, int.class, "sortNum", false, "SORT_NUM");
        public final static Property UserNum = new Property(5, String.class, "userNum", false, "USER_NUM");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property TypeNumber = new Property(7, String.class, "typeNumber", false, "TYPE_NUMBER");
        public final static Property IsVip = new Property(8, String.class, "isVip", false, "IS_VIP");
    }


    public TypeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call leaves an existing table alone; with false,
        // creating a table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TYPE_INFO\" (" + //
                "\"TYPE_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: typeId
                "\"TYPE_NUM\" TEXT," + // 1: typeNum
                "\"TYPE_INFO_NAME\" TEXT," + // 2: typeInfoName
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 4: sortNum
                "\"USER_NUM\" TEXT," + // 5: userNum
                "\"CREATE_TIME\" TEXT," + // 6: createTime
                "\"TYPE_NUMBER\" TEXT," + // 7: typeNumber
                "\"IS_VIP\" TEXT);"); // 8: isVip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeInfo entity) {
        // Bindings are cleared first because a null string is skipped, not bound, and a value left
        // at that index from an earlier entity would otherwise be reused.
        stmt.clearBindings();
        // Bind indices are one-based: index 1 is TYPE_ID, which is position 0 in Properties.
        // typeId and sortNum are primitives and are always bound.
        stmt.bindLong(1, entity.getTypeId());
        bindString(stmt, 2, entity.getTypeNum());
        bindString(stmt, 3, entity.getTypeInfoName());
        bindString(stmt, 4, entity.getImgUrl());
        stmt.bindLong(5, entity.getSortNum());
        bindString(stmt, 6, entity.getUserNum());
        bindString(stmt, 7, entity.getCreateTime());
        bindString(stmt, 8, entity.getTypeNumber());
        bindString(stmt, 9, entity.getIsVip());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TypeInfo entity) {
        // Wraps the Android statement so that both statement types share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /** A null value is left unbound and stored as NULL. */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at column offset+0; offset lets the entity's columns start later in a wider
        // cursor.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TypeInfo readEntity(Cursor cursor, int offset) {
        TypeInfo entity = new TypeInfo( //
            cursor.getLong(offset + 0), // typeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // typeNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // typeInfoName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl
            cursor.getInt(offset + 4), // sortNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // typeNumber
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // isVip
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TypeInfo entity, int offset) {
        // Fills an existing entity in place, field by field, using the same offsets as the
        // constructing readEntity.
        entity.setTypeId(cursor.getLong(offset + 0));
        entity.setTypeNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeInfoName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSortNum(cursor.getInt(offset + 4));
        entity.setUserNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTypeNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsVip(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TypeInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, the SQLite row id is the TYPE_ID value, so the entity
        // gets the key it was stored under; for example, an insert with row id 7 sets typeId to 7.
        entity.setTypeId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TypeInfo entity) {
        // A null entity has no key; otherwise the primitive typeId is boxed and is never null.
        if(entity != null) {
            return entity.getTypeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TypeInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for TypeInfo entities.
        return true;
    }
    
}
