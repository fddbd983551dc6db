/*
 * Holds the shared statement that deletes every row of tiptop_vpn_languages; it has no arguments
 * to bind.
 */
package com.bravadex.domain.data.database.language_strings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllStatement extends SharedSQLiteStatement {
  public DeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    String query = "DELETE FROM tiptop_vpn_languages";
    return query;
  }
}
