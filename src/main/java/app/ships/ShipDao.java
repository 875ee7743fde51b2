package app.ships;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;
import app.model.Ship;

/**
 * SQlite database access object
 */
public class ShipDao {

    /**
     * Tag for delete and insert logging: the class's simple name, under which update logs too.
     */
    private static final String tag = ShipDao.class.getSimpleName();
    private ShipDbHelper helper;
    private SQLiteDatabase database;

    /**
     * Column set for every query. The names must match the CREATE TABLE statement in ShipDbHelper.
     */
    private String[] columns = {
            "_id",
            "FIRST_CHARACTER",
            "SECOND_CHARACTER",
            "NAME",
            "RATING"
    };


    public ShipDao(Context context) {
        helper = new ShipDbHelper(context);
    }

    /**
     * Looks up each column by name, so the cursor must contain all five columns in any order.
     */
    public static Ship toShip(Cursor cursor) {

        Ship ship = new Ship();
        ship.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        ship.setFirstCharacter(cursor.getString(cursor.getColumnIndex("FIRST_CHARACTER")));
        ship.setSecondCharacter(cursor.getString(cursor.getColumnIndex("SECOND_CHARACTER")));
        ship.setName(cursor.getString(cursor.getColumnIndex("NAME")));
        ship.setRating(cursor.getFloat(cursor.getColumnIndex("RATING")));
        return ship;
    }

    /**
     * Closes the database obtained in open(). Later calls reopen it through the helper.
     */
    public void close() {
        helper.close();
    }

    public Ship insert(String firstCharacter,
                        String secondCharacter,
                        String name,
                        float rating) {

        Ship ship = null;

		/**
		 *  Create a new row of values to insert.
		 */
        ContentValues newValues = new ContentValues();
        // Assign values for each row.
        newValues.put("FIRST_CHARACTER", firstCharacter);
        newValues.put("SECOND_CHARACTER", secondCharacter);
        newValues.put("NAME", name);
        newValues.put("RATING", rating);
        // insert returns -1 on failure. The query then finds no row, toShip throws, and ship stays
        // null.
        long id = database.insert("SHIPS", null, newValues);


        // cursor from internal storage
         Cursor cursor = database.query("SHIPS",
                columns,
                String.format("%s = ?", BaseColumns._ID),
                new String[]{String.valueOf(id)},
                null,
                null,
                null
        );

        // Any failure while reading the row back is caught, so insert returns null instead of
        // throwing. It is logged only when LogConfig.enabled is set.
        try {
            // return inserted row
            cursor.moveToFirst();
            ship = toShip(cursor);
        } catch (Exception ex) {
            if (LogConfig.enabled) {
                Log.e(tag, ex.getMessage());
                ex.getStackTrace();
            }
        }

        finally {
            //  Must call to close cursor to prevent memory leak.
            cursor.close();
        }


        return ship;
    }



    /**
     * Matches on _id only. An id with no row deletes nothing and raises no error.
     */
    public void delete(Ship ship) {
        // Define 'where' part of query.
        long id = ship.getId();
        String where = String.format("%s = ?", BaseColumns._ID);
        // specify arguments in placeholder order.
        String[] whereArgs = {String.valueOf(id)};

        database.delete("SHIPS", where, whereArgs);
        if (LogConfig.enabled)
            Log.d( tag, String.format("Ship deleted with id: %d", id));
    }


    /**
     * The caller owns the returned cursor and must close it. Rows come in ascending _id order.
     */
    public Cursor queryAll() {

        // Specify the FROM table.
        String tables = "SHIPS";

        return database.query(tables,
                columns,
                null,
                null,
                null,
                null,
                BaseColumns._ID /* ORDER BY _ID */ );

    }

    /**
     * Must run before insert, update, delete or queryAll, which all use database directly.
     */
    public void open() {
        database = helper.getWritableDatabase();
    }

    public void update(Ship ship)  {



		/*
			Create the updated row contents in a ContentValues
			structure. careful here: the name key values taken
			from the ShipDbHelper class CREATE TABLE String; names
			must match the table defined in that class!
		 */

        ContentValues row = new ContentValues();

		/*
			put new values into row
		 */

        row.put("FIRST_CHARACTER", ship.getFirstCharacter());
        row.put("SECOND_CHARACTER", ship.getSecondCharacter());
        row.put("NAME", ship.getName());
        row.put("RATING", ship.getRating());

		/*
			specify a where clause that determines which row(s)
			to update
		 */

        String where = String.format("%s = ?", BaseColumns._ID);
        // Only the row whose _id equals the ship's id changes. rowsUpdated is 0 when no such row
        // exists.
        String whereArgs[] = {String.valueOf( ship.getId())};

        /*
            update the database row
         */
        int rowsUpdated = database.update("SHIPS", row, where, whereArgs);
        /*
			report if debugging
		 */
        if (LogConfig.enabled)
            Log.d(ShipDao.class.getSimpleName(),
                    String.format("Updated %d", rowsUpdated));

    }
}
