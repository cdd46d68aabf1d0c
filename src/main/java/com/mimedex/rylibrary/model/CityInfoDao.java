/*
 * greenDAO data access object that maps CityInfo entities to the CITY_INFO table, which has four
 * columns: an integer city id, a unique city code, a name and a province code. The table has no
 * primary key, so every key method returns null or false and rows are reached only through
 * queries. bindValues writes entity fields into a prepared statement by position, and readEntity
 * reads them back from a cursor at the same column offsets, so both must follow the Properties
 * ordinals. DaoSession builds it on a cloned config and registers it for CityInfo.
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
 * DAO for table "CITY_INFO".
*/
public class CityInfoDao extends AbstractDao<CityInfo, Void> {

    public static final String TABLENAME = "CITY_INFO";

    /**
     * Properties of entity CityInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets readEntity uses; bind indexes are one higher
         * because statement parameters start at 1.
         */
        public final static Property CityId = new Property(0, int.class, "cityId", false, "CITY_ID");
        public final static Property CityCode = new Property(1, String.class, "cityCode", false, "CITY_CODE");
        public final static Property CityName = new Property(2, String.class, "cityName", false, "CITY_NAME");
        public final static Property ProvinceCode = new Property(3, String.class, "provinceCode", false, "PROVINCE_CODE");
    };


    public CityInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CityInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "CITY_INFO" (...), so a
        // repeated call leaves an existing table alone; with false, a second call fails because
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_INFO\" (" + //
                "\"CITY_ID\" INTEGER NOT NULL ," + // 0: cityId
                "\"CITY_CODE\" TEXT UNIQUE ," + // 1: cityCode
                "\"CITY_NAME\" TEXT," + // 2: cityName
                "\"PROVINCE_CODE\" TEXT);"); // 3: provinceCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL adds IF EXISTS, so dropping a table that is not there is not
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityInfo entity) {
        // Clearing first matters because a statement is reused across entities. A null field skips
        // its bind, and clearing leaves that parameter NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
        // cityId is bound on every call with no null check, so an unset id is stored as 0.
        stmt.bindLong(1, entity.getCityId());
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(2, cityCode);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(3, cityName);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(4, provinceCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityInfo entity) {
        // Same binding as the DatabaseStatement variant, but for the raw Android statement; the
        // two must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCityId());
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(2, cityCode);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(3, cityName);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(4, provinceCode);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key, so there is no key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CityInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + 0 to 3, so the entity can be taken from a cursor whose
        // columns start at offset. NULL text columns become null strings; CITY_ID is read with
        // getInt directly because the column is NOT NULL.
        CityInfo entity = new CityInfo( //
            cursor.getInt(offset + 0), // cityId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // provinceCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CityInfo entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based variant.
        entity.setCityId(cursor.getInt(offset + 0));
        entity.setCityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvinceCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CityInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CityInfo entity) {
        // Always null, because entities carry no key; this matches readKey and hasKey.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CityInfo entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
