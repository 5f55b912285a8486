package tv.cable.app.core.db;

/**
 * Declares no members, and nothing here opens or configures a database.
 */
public class AppDatabase {
}
