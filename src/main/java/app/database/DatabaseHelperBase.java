/*
 * Abstract subclass of DatabaseBase that passes its options straight to the superclass
 * constructor.
 */
package app.database;

public abstract class DatabaseHelperBase extends DatabaseBase {

    public DatabaseHelperBase(DatabaseOptions databaseOptions) {
        super(databaseOptions);
    }
}
