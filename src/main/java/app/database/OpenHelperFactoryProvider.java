/*
 * Supplies the open helper factory to code that needs one.
 */
package app.database;

public interface OpenHelperFactoryProvider {
    public j1.b_2 getOpenHelperFactory();
}
