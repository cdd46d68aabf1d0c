/*
 * Maps ParentCodeInfo entities to the PARENT_CODE_INFO SQLite table through greenDAO. The
 * Properties ordinals, the CREATE TABLE column order, the bind indices and the cursor offsets all
 * describe the same five columns in the same order, so a column change has to be made in all of
 * these places. greenDAO calls bindValues when it inserts or updates, readEntity and readKey when
 * it loads rows, and updateKeyAfterInsert after an insert. Each row pairs a parent name and code
 * with an item code and name.
 */
package com.mimedex.rylibrary.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PARENT_CODE_INFO".
*/
public class ParentCodeInfoDao extends AbstractDao<ParentCodeInfo, Long> {

    public static final String TABLENAME = "PARENT_CODE_INFO";

    /**
     * Properties of entity ParentCodeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the Property index and the cursor offset of _id. The primitive long
         * type means an entity always carries an id value.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ParentName = new Property(1, String.class, "parentName", false, "PARENT_NAME");
        public final static Property ParentCode = new Property(2, String.class, "parentCode", false, "PARENT_CODE");
        public final static Property ItemCode = new Property(3, String.class, "itemCode", false, "ITEM_CODE");
        public final static Property ItemName = new Property(4, String.class, "itemName", false, "ITEM_NAME");
    }


    public ParentCodeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ParentCodeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid itself; for that
        // reason updateKeyAfterInsert can copy the row id from an insert straight into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"PARENT_CODE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"PARENT_NAME\" TEXT," + // 1: parentName
                "\"PARENT_CODE\" TEXT," + // 2: parentCode
                "\"ITEM_CODE\" TEXT," + // 3: itemCode
                "\"ITEM_NAME\" TEXT);"); // 4: itemName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARENT_CODE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ParentCodeInfo entity) {
        // The statement is reused, so this clear is needed: a null field below skips its bind, and
        // only after clearBindings does that column become NULL instead of keeping the previous
        // entity's value. Bind positions are 1-based, one above the Property ordinals.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(2, parentName);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(3, parentCode);
        }
 
        String itemCode = entity.getItemCode();
        if (itemCode != null) {
            stmt.bindString(4, itemCode);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(5, itemName);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but to a raw Android SQLiteStatement;
     * the two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ParentCodeInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(2, parentName);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(3, parentCode);
        }
 
        String itemCode = entity.getItemCode();
        if (itemCode != null) {
            stmt.bindString(4, itemCode);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(5, itemName);
        }
    }

    /**
     * Reads the key from the first column of this entity's slice of the cursor; the offset lets a
     * joined query place the entity's columns after other columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ParentCodeInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns at offset to offset+4, turning SQL NULL text into
        // Java null.
        ParentCodeInfo entity = new ParentCodeInfo(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // itemName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ParentCodeInfo entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the
        // constructor-based readEntity, so an instance already held can be refreshed.
        entity.setId(cursor.getLong(offset + 0));
        entity.setParentName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ParentCodeInfo entity, long rowId) {
        // Receives the row id that SQLite assigned on insert, which equals _id here, and stores it
        // so the entity knows its new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ParentCodeInfo entity) {
        // Returns null only for a null entity; otherwise it boxes the primitive id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ParentCodeInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update operations on this entity type.
        return true;
    }
    
}
