/*
 * Holds the settings used to open a database: context, name, open-helper factory, migration
 * container, schema version, and separate query and transaction executors. multiInstance is always
 * false. The type converter and migration spec lists are always empty.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfig {
    public final j1.b_2.b_3 openHelperFactory;
    public final Context context;
    public final String name;
    public final DatabaseOptions.MigrationContainer migrationContainer;
    public final int version;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean multiInstance;
    public final List<Object> typeConverters;
    public final List<g1.a_2> migrationSpecs;

    @SuppressLint(value={"LambdaLast"})
    public DatabaseConfig(Context context, String string, k1.c factory, DatabaseOptions.MigrationContainer migrationContainer, int n2, Executor executor, Executor executor2) {
        this.openHelperFactory = factory;
        this.context = context;
        this.name = string;
        this.migrationContainer = migrationContainer;
        this.version = n2;
        this.queryExecutor = executor;
        this.transactionExecutor = executor2;
        // These three fields are fixed here regardless of the arguments. Collections.emptyList
        // returns immutable lists, so adding to either list throws.
        this.multiInstance = false;
        this.typeConverters = Collections.emptyList();
        this.migrationSpecs = Collections.emptyList();
    }
}
