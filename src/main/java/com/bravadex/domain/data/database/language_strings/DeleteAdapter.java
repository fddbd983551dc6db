/*
 * Deletes one tiptop_vpn_languages row per entity, matching only on id. The single placeholder is
 * bound from getId, so other fields never affect which row is removed.
 */
package com.bravadex.domain.data.database.language_strings;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

class DeleteAdapter extends EntityDeletionOrUpdateAdapter<LanguageStrings> {
  public DeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    String query = "DELETE FROM `tiptop_vpn_languages` WHERE `id` = ?";
    return query;
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, LanguageStrings value) {
    stmt.bindLong(1, value.getId());
  }
}
