// Stand-in for the LitePal library (org.litepal), written for this project: the callback that
// LitePal.registerDatabaseListener takes.
package org.litepal.tablemanager.callback;

public interface DatabaseListener {
    /** Called once the database file has been created, after its tables. */
    void onCreate();

    /** Called when litepal.xml's version is higher than the database's, after the tables are updated. */
    void onUpgrade(int oldVersion, int newVersion);
}
