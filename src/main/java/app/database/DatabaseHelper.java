package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lormetia.sms.modal.OperationModal;

import java.util.ArrayList;

/**
 * Owns the local schema and the seed rows. onCreate runs only when the database file does not
 * exist yet.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("db","onCreate");
        // Creates the notification store. Its State column is a plain integer with no default
        // value.
        db.execSQL("CREATE TABLE Notification (ID INTEGER PRIMARY KEY AUTOINCREMENT"
                +",Title TEXT"
                +",Body TEXT"
                +",Time Long"
                +",State INTEGER)");

        // phone is UNIQUE, so inserting a second favorite with the same phone fails instead of
        // creating a duplicate row.
        db.execSQL("CREATE TABLE Favorite (ID INTEGER PRIMARY KEY AUTOINCREMENT"
                +",phone TEXT UNIQUE"
                +",name TEXT"
                +",type INTEGER"
                +",company INTEGER"
                +",image TEXT)");



        // Type is UNIQUE, so a repeated seed of the same operation type is rejected.
        String CREATE_OPERATION_TABLE = "CREATE TABLE IF NOT EXISTS "
                + "Operation"
                + " (Operation_Id integer primary key AUTOINCREMENT"
                + " ,Type integer UNIQUE)";

        // This link table references SOF before SOF is created. SQLite accepts this because
        // foreign keys are checked only when rows change.
        String CREATE_OPERATION_SOF_TABLE = "CREATE " + "TABLE IF NOT EXISTS operation_sof" +
                " (" +
                "Id integer" +
                " primary key AUTOINCREMENT" +
                " , " +
                "sofId integer" +
                " " +
                ",Operation_Id integer" +
                " ,FOREIGN KEY (sofId) REFERENCES sof (sofId) ON DELETE NO ACTION ON UPDATE NO ACTION " + "" +
                ",FOREIGN KEY (Operation_Id) REFERENCES Operation (Operation_Id) ON DELETE NO ACTION ON UPDATE NO ACTION )";


        // sofId is a plain integer primary key, not AUTOINCREMENT, so the ids come from the
        // inserted data. isHide defaults to 0.
        String CREATE_SOF_TABLE = "CREATE" + " " + "TABLE" + " SOF (" +
                "sofId" + " " + "integer primary key" + " ," +
                "sofCategory" + " " + "TEXT" + "," +
                "sofCurrencyId" + " integer" + " ," +
                "sofName" + " TEXT" + " ," +
                "sofRank" + " integer" + " ," +
                "sofSubCategory" + " TEXT" + " ," +
                "sofState" + " TEXT" + " ," +
                "sofSystemName" + " TEXT" + " ," +
                "lastUpdate" + " integer" + " ," +
                "credit" + " TEXT" + " ," +
                "bankSofAccountNumber" + " TEXT" + " ," +
                "iban" + " TEXT" + " ," +
                "updateTime" + " integer" + " ," +
                "isHide" + " INTEGER DEFAULT 0" + "," +
                "swiftCore" + " TEXT" + " " + ")";

        db.execSQL(CREATE_OPERATION_TABLE);
        db.execSQL(CREATE_OPERATION_SOF_TABLE);
        db.execSQL(CREATE_SOF_TABLE);

        // The seed inserts commit together. If an exception is thrown, endTransaction rolls them
        // all back.
        db.beginTransaction();
        ArrayList<OperationModal> operationModals = new ArrayList<>();
        OperationModal operationModal22 = new OperationModal();
        OperationModal operationModal42 = new OperationModal();
        OperationModal operationModal113 = new OperationModal();
        OperationModal operationModal35 = new OperationModal();
        OperationModal operationModal13 = new OperationModal();
        OperationModal operationModal8 = new OperationModal();
        OperationModal operationModal7 = new OperationModal();
        OperationModal operationModal141 = new OperationModal();
        OperationModal operationModal159 = new OperationModal();
        OperationModal operationModal4 = new OperationModal();
        OperationModal operationModal46 = new OperationModal();
        OperationModal operationModal157 = new OperationModal();
        operationModal22.setOperationType(22);
        operationModal42.setOperationType(42);
        operationModal113.setOperationType(113);
        operationModal35.setOperationType(35);
        operationModal13.setOperationType(13);
        operationModal8.setOperationType(8);
        operationModal7.setOperationType(7);
        operationModal141.setOperationType(141);
        operationModal159.setOperationType(159);
        operationModal4.setOperationType(4);
        operationModal46.setOperationType(46);
        operationModal157.setOperationType(157);
        operationModals.add(operationModal22);
        operationModals.add(operationModal42);
        operationModals.add(operationModal113);
        operationModals.add(operationModal35);
        operationModals.add(operationModal13);
        operationModals.add(operationModal8);
        operationModals.add(operationModal7);
        operationModals.add(operationModal141);
        operationModals.add(operationModal159);
        operationModals.add(operationModal4);
        operationModals.add(operationModal46);
        operationModals.add(operationModal157);
        try {
            // One ContentValues object is reused. Each put replaces "Type", so every insert
            // carries only the current type.
            ContentValues contentValues = new ContentValues();
            for (OperationModal operationModal : operationModals) {
                contentValues.put("Type", operationModal.getOperationType());
                db.insert("Operation", null, contentValues);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public DatabaseHelper(Context context) {
        // Schema version 1. Because onUpgrade is empty, raising this number will not change
        // existing tables.
        super(context, "c1a2s3h4", null, 1);
        Log.d("db","Database");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
