/*
 * Opens the SHIPS.DB SQLite database at version 2. SQLiteOpenHelper calls onCreate to build the
 * SHIPS table for a new database and calls onUpgrade when a lower stored version is found.
 */
package app.ships;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShipDbHelper extends SQLiteOpenHelper{
    private static final String databaseName = "SHIPS.DB";
    private static final int databaseVersion = 2;

    public ShipDbHelper(Context context) {
        super(context, databaseName, null,databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE SHIPS("
                +"_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"FIRST_CHARACTER NVARCHAR(255) NOT NULL, "
                +"SECOND_CHARACTER NVARCHAR(255), "
                +"NAME NVARCHAR(255), "
                +"RATING FLOAT);"
        );
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Adds the RATING column that ShipDao's toShip, insert and update read and write.
        db.execSQL("ALTER TABLE SHIPS ADD COLUMN RATING FLOAT");
    }
}
