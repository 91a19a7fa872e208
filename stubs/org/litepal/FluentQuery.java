// Stand-in for the LitePal library (org.litepal), written for this project: the query that
// LitePal.where returns, with the one finder the project calls.
package org.litepal;

import android.database.Cursor;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The first row of modelClass's table that matches the conditions, or null if none does. */
    public <T> T findFirst(Class<T> modelClass) {
        try (Cursor cursor = LitePal.database().query(LitePal.tableName(modelClass), null,
                LitePal.whereClause(conditions), LitePal.whereArgs(conditions), null, null, null, "1")) {
            return cursor.moveToFirst() ? LitePal.fromRow(modelClass, cursor) : null;
        }
    }
}
