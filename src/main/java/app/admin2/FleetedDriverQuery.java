/*
 * Reads fleeted drivers from the dao's database by running a held query and turning each cursor
 * row into a FleetedDriver wrapped in a FleetedDriverItem. Column indexes are looked up once by
 * name, and then each row is read field by field, with SQL NULL kept as Java null. Three nested
 * values are rebuilt from prefixed columns: a drivers license holding an optional platform image,
 * and an average speed. The fleet id list comes from a single text column through RoomConverters.
 * The cursor is closed at the end of each call, but the query is left open for further calls.
 */
package app.admin2;

import android.database.Cursor;

import driver.DriversLicense;
import driver.Speed;
import app.eldavex.FleetedDriver;

import io.moj.mobile.android.fleet.core.model.remote.PlatformImage;
import io.moj.mobile.android.fleet.util.gson.RoomConverters;

import java.util.ArrayList;
import java.util.List;
import cysatix.FleetedDriverDaoImpl;
import java.util.concurrent.Callable;

public final class FleetedDriverQuery implements Callable<List<? extends FleetedDriverItem>> {
    public final androidx.room.RoomSQLiteQuery query;
    /**
     * Only the dao's database is used, as the source the query runs against.
     */
    public final FleetedDriverDaoImpl dao;

    public FleetedDriverQuery(FleetedDriverDaoImpl fleetedDriverDaoImpl, androidx.room.RoomSQLiteQuery roomQuery) {
        super();
        this.dao = fleetedDriverDaoImpl;
        this.query = roomQuery;
    }

    // The query is released only when this callable is collected, so it can be run again.
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final List<FleetedDriverItem> call() {
        // The false argument makes DBUtil use the cursor as returned rather than copying it first,
        // and null passes no cancellation signal.
        final Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are resolved once, before the loop. getColumnIndexOrThrow throws if any of
            // these 28 columns is missing from the result, so a query with a different projection
            // fails before any row is read. A name here must match the name the query selects.
            final int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_id");
            final int birthdayColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_birthday");
            final int currentFleetVehicleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_currentFleetVehicle");
            final int emailColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_email");
            final int firstNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_firstName");
            final int fleetIdsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_fleetIds");
            final int lastNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_lastName");
            final int phoneColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_phone");
            final int profileImageUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_profileImageUrl");
            final int averageDriverScoreColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_averageDriverScore");
            final int totalHoursDrivenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_totalHoursDriven");
            final int totalTripsDrivenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_totalTripsDriven");
            final int invitationStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_invitationStatus");
            final int licenseNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_drivers_license_name");
            final int licenseNumberColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_drivers_license_licenseNumber");
            final int licenseStateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_drivers_license_state");
            final int licenseExpirationDateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_drivers_license_expirationDate");
            final int imageIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_drivers_license_driversLicenseImage_id");
            final int imageOwnerIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_drivers_license_driversLicenseImage_ownerId");
            final int imageTenantIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_drivers_license_driversLicenseImage_tenantId");
            final int imageUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_drivers_license_driversLicenseImage_url");
            final int imageContentTypeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_drivers_license_driversLicenseImage_contentType");
            final int imageDeletedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_drivers_license_driversLicenseImage_deleted");
            final int speedTimestampColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_average_speed_timestamp");
            final int speedUnitColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_average_speed_unit");
            final int speedValueColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_average_speed_value");
            final int speedBaseUnitColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_average_speed_baseUnit");
            final int speedBaseValueColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleeted_driver_average_speed_baseValue");
            // The capacity comes from the row count, so the list never regrows. An empty result
            // gives an empty list, never null.
            final ArrayList list = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so each row
            // gives exactly one item, in query order.
            while (cursor.moveToNext()) {
                // Text columns check isNull first, so a NULL reaches the driver as null rather
                // than going through getString.
                final String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                final String birthday = cursor.isNull(birthdayColumn) ? null : cursor.getString(birthdayColumn);
                final String currentFleetVehicle = cursor.isNull(currentFleetVehicleColumn) ? null : cursor.getString(currentFleetVehicleColumn);
                final String email = cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn);
                final String firstName = cursor.isNull(firstNameColumn) ? null : cursor.getString(firstNameColumn);
                final String fleetIdsValue = cursor.isNull(fleetIdsColumn) ? null : cursor.getString(fleetIdsColumn);
                // A null column means the driver has no fleet ids; the converted list is put into
                // the driver as is.
                final List<String> fleetIds = fleetIdsValue == null ? null : RoomConverters.fromString(fleetIdsValue);
                final String lastName = cursor.isNull(lastNameColumn) ? null : cursor.getString(lastNameColumn);
                final String phone = cursor.isNull(phoneColumn) ? null : cursor.getString(phoneColumn);
                final String profileImageUrl = cursor.isNull(profileImageUrlColumn) ? null : cursor.getString(profileImageUrlColumn);
                // The isNull checks matter most for the numeric columns: getInt and getDouble
                // return primitives, so without them a missing score, hour total or trip count
                // would depend on how the cursor reads NULL instead of arriving as null.
                final Integer averageDriverScore = cursor.isNull(averageDriverScoreColumn) ? null : cursor.getInt(averageDriverScoreColumn);
                final Double totalHoursDriven = cursor.isNull(totalHoursDrivenColumn) ? null : cursor.getDouble(totalHoursDrivenColumn);
                final Integer totalTripsDriven = cursor.isNull(totalTripsDrivenColumn) ? null : cursor.getInt(totalTripsDrivenColumn);
                final String invitationStatus = cursor.isNull(invitationStatusColumn) ? null : cursor.getString(invitationStatusColumn);
                // Starts as null and is replaced only when the block below falls through to the
                // DriversLicense constructor.
                DriversLicense driversLicense = null;
                // The embedded license stays null only when all of its columns are null.
                licenseBlock: {
                    // These ten checks cover the four license columns and the six image columns,
                    // and the first non-null one falls through to build a license. For example, a
                    // row with only the license number set gives a license with a null name, state
                    // and expiration date. Its image is also null, because all the image columns
                    // are null.
                    if (cursor.isNull(licenseNameColumn)) {
                        if (cursor.isNull(licenseNumberColumn)) {
                            if (cursor.isNull(licenseStateColumn)) {
                                if (cursor.isNull(licenseExpirationDateColumn)) {
                                    if (cursor.isNull(imageIdColumn)) {
                                        if (cursor.isNull(imageOwnerIdColumn)) {
                                            if (cursor.isNull(imageTenantIdColumn)) {
                                                if (cursor.isNull(imageUrlColumn)) {
                                                    if (cursor.isNull(imageContentTypeColumn)) {
                                                        if (cursor.isNull(imageDeletedColumn)) {
                                                            driversLicense = null;
                                                            break licenseBlock;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Each license field is read on its own, so a partly filled license keeps its
                    // missing fields as null.
                    final String licenseName = cursor.isNull(licenseNameColumn) ? null : cursor.getString(licenseNameColumn);
                    final String licenseNumber = cursor.isNull(licenseNumberColumn) ? null : cursor.getString(licenseNumberColumn);
                    final String licenseState = cursor.isNull(licenseStateColumn) ? null : cursor.getString(licenseStateColumn);
                    final String licenseExpirationDate = cursor.isNull(licenseExpirationDateColumn) ? null : cursor.getString(licenseExpirationDateColumn);
                    PlatformImage licenseImage = null;
                    imageBlock: {
                        // The image gets the same test over its own six columns. A license can
                        // therefore exist with no image, but an image never exists without a
                        // license, because these columns are also part of the test above.
                        if (cursor.isNull(imageIdColumn)) {
                            if (cursor.isNull(imageOwnerIdColumn)) {
                                if (cursor.isNull(imageTenantIdColumn)) {
                                    if (cursor.isNull(imageUrlColumn)) {
                                        if (cursor.isNull(imageContentTypeColumn)) {
                                            if (cursor.isNull(imageDeletedColumn)) {
                                                licenseImage = null;
                                                break imageBlock;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // For example, a row with only the image url set yields a license whose
                        // four fields are null. It holds an image with that url, with every other
                        // string null and deleted null.
                        final String imageId = cursor.isNull(imageIdColumn) ? null : cursor.getString(imageIdColumn);
                        final String imageOwnerId = cursor.isNull(imageOwnerIdColumn) ? null : cursor.getString(imageOwnerIdColumn);
                        final String imageTenantId = cursor.isNull(imageTenantIdColumn) ? null : cursor.getString(imageTenantIdColumn);
                        final String imageUrl = cursor.isNull(imageUrlColumn) ? null : cursor.getString(imageUrlColumn);
                        final String imageContentType = cursor.isNull(imageContentTypeColumn) ? null : cursor.getString(imageContentTypeColumn);
                        Boolean deleted = null;
                        deletedBlock: {
                            // The deleted flag is stored as an integer. NULL stays null rather
                            // than false, 0 gives false, and any other value, such as 1 or 2,
                            // gives true.
                            if (cursor.isNull(imageDeletedColumn)) {
                                deleted = null;
                                break deletedBlock;
                            }
                            final Integer deletedValue = cursor.getInt(imageDeletedColumn);
                            deleted = (deletedValue != 0);
                        }
                        licenseImage = new PlatformImage(imageId, imageOwnerId, imageTenantId, imageUrl, imageContentType, deleted);
                    }
                    // The license always receives the image decided above, which may be null even
                    // when the license is not.
                    driversLicense = new DriversLicense(licenseName, licenseNumber, licenseState, licenseExpirationDate, licenseImage);
                }
                Speed averageSpeed = null;
                speedBlock: {
                    // The speed follows the same rule. Five NULL columns give no Speed; otherwise
                    // every NULL field stays null. For example, a row holding only a value of 42.0
                    // yields a Speed with a null timestamp and null units.
                    if (cursor.isNull(speedTimestampColumn)) {
                        if (cursor.isNull(speedUnitColumn)) {
                            if (cursor.isNull(speedValueColumn)) {
                                if (cursor.isNull(speedBaseUnitColumn)) {
                                    if (cursor.isNull(speedBaseValueColumn)) {
                                        averageSpeed = null;
                                        break speedBlock;
                                    }
                                }
                            }
                        }
                    }
                    // The speed fields mix types: value and baseValue are read as doubles, while
                    // the timestamp and both units are read as strings.
                    final String speedTimestamp = cursor.isNull(speedTimestampColumn) ? null : cursor.getString(speedTimestampColumn);
                    final String speedUnit = cursor.isNull(speedUnitColumn) ? null : cursor.getString(speedUnitColumn);
                    final Double speedValue = cursor.isNull(speedValueColumn) ? null : cursor.getDouble(speedValueColumn);
                    final String speedBaseUnit = cursor.isNull(speedBaseUnitColumn) ? null : cursor.getString(speedBaseUnitColumn);
                    final Double speedBaseValue = cursor.isNull(speedBaseValueColumn) ? null : cursor.getDouble(speedBaseValueColumn);
                    averageSpeed = new Speed(speedTimestamp, speedUnit, speedValue, speedBaseUnit, speedBaseValue);
                }
                // The constructor order differs from the column order: the license comes right
                // after currentFleetVehicle and the speed right after the average score. A new
                // field must be placed by the FleetedDriver parameter list, not by the order of
                // the reads above.
                list.add(new FleetedDriverItem(new FleetedDriver(id, birthday, currentFleetVehicle, driversLicense, email, firstName, fleetIds, lastName, phone, profileImageUrl, averageDriverScore, averageSpeed, totalHoursDriven, totalTripsDriven, invitationStatus)));
            }
            // A new list is built on every call, so callers can keep it after the cursor closes.
            return list;
        }
        finally {
            // Closing in finally frees the cursor even when a column lookup or a conversion
            // throws, and the query is left open for the next call.
            cursor.close();
        }
    }
}
