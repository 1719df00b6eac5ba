/*
 * Reads at most one row from a Room query and maps it into a CurrentUserDB, which pairs the row's
 * integer _id with a DriverProfile built from the other columns. The callable holds the owning
 * DAO, whose database and converters it uses, and the RoomSQLiteQuery. call resolves every column
 * index by name, maps the first row if there is one, and closes the cursor before returning.
 * Prefixed column groups become nested objects: a drivers license with its own image, a profile
 * image and an average speed. Each group is built only when at least one of its columns is
 * non-null. The query is released only when the object is finalized, not at the end of call.
 */
package app.admin2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import driver.DriverProfile;
import driver.DriversLicense;
import driver.Speed;
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage;
import io.moj.mobile.android.fleet.data.database.ApiVehicleResponseRoomConverter;
import io.moj.mobile.android.fleet.util.gson.RoomConverters;
import fleet.model2.ApiVehicleResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Raw Callable, so call returns Object; the value is a CurrentUserDB or null.
 */
public final class CurrentUserQueryCallable implements Callable {
  /**
   * DAO whose database is queried and whose string-list adapter and vehicle converter are
   * dereferenced during mapping.
   */
  public final CurrentUserDaoImpl owner;

  /**
   * Query read by call but not released there; release happens only in finalize.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Stores both references without checks, so a null owner or statement fails only later, inside
   * call.
   */
  public CurrentUserQueryCallable(final CurrentUserDaoImpl owner, final RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }

  /**
   * Runs the query and maps the first row, or returns null when there are no rows; lookup and
   * conversion errors propagate after the cursor is closed.
   */
  @Override
  public final Object call() {
    final CurrentUserDB _result;
    // The false and null arguments request a plain query with no cancellation signal; the cursor
    // opened here must be closed, which the finally block below does.
    final Cursor cursor = DBUtil.query(owner.database, statement, false, null);
    try {
      // Every index is resolved by name before any row is read, so a result set missing one of
      // these columns throws IllegalArgumentException at once instead of yielding a partial
      // profile.
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
      // Two id columns exist: _id is the integer key stored on CurrentUserDB, while id is the
      // profile's string id passed to DriverProfile.
      final int cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfFleetIds = CursorUtil.getColumnIndexOrThrow(cursor, "_fleetIds");
      final int cursorIndexOfFleetNames = CursorUtil.getColumnIndexOrThrow(cursor, "_fleetNames");
      final int cursorIndexOfCurrentFleetVehicle = CursorUtil.getColumnIndexOrThrow(cursor, "currentFleetVehicle");
      final int cursorIndexOfCurrentlyAssignedFleetVehicle = CursorUtil.getColumnIndexOrThrow(cursor, "currentlyAssignedFleetVehicle");
      final int cursorIndexOfVehicleAssignedStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleAssignmentStartTime");
      final int cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
      final int cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
      final int cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      final int cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
      final int cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
      final int cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organizationId");
      final int cursorIndexOfAverageDriverScore = CursorUtil.getColumnIndexOrThrow(cursor, "averageDriverScore");
      final int cursorIndexOfTotalHoursDriven = CursorUtil.getColumnIndexOrThrow(cursor, "totalHoursDriven");
      final int cursorIndexOfTotalTripsDriven = CursorUtil.getColumnIndexOrThrow(cursor, "totalTripsDriven");
      final int cursorIndexOfInvitationStatus = CursorUtil.getColumnIndexOrThrow(cursor, "invitationStatus");
      // Columns prefixed driversLicense_ feed the nested DriversLicense, and those prefixed
      // driversLicense_driversLicenseImage_ feed its PlatformImage; the _1, _2 and _3 suffixes
      // only keep repeated column names such as id apart.
      final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "driversLicense_name");
      final int cursorIndexOfLicenseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "driversLicense_licenseNumber");
      final int cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "driversLicense_state");
      final int cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(cursor, "driversLicense_expirationDate");
      final int cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "driversLicense_driversLicenseImage_id");
      final int cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "driversLicense_driversLicenseImage_ownerId");
      final int cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(cursor, "driversLicense_driversLicenseImage_tenantId");
      final int cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "driversLicense_driversLicenseImage_url");
      final int cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "driversLicense_driversLicenseImage_contentType");
      final int cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "driversLicense_driversLicenseImage_deleted");
      // The profileImage_ columns build a second PlatformImage, separate from the license image.
      final int cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage_id");
      final int cursorIndexOfOwnerId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage_ownerId");
      final int cursorIndexOfTenantId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage_tenantId");
      final int cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage_url");
      final int cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage_contentType");
      final int cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage_deleted");
      // The averageSpeed_ columns build the Speed value.
      final int cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "averageSpeed_timestamp");
      final int cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(cursor, "averageSpeed_unit");
      final int cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "averageSpeed_value");
      final int cursorIndexOfBaseUnit = CursorUtil.getColumnIndexOrThrow(cursor, "averageSpeed_baseUnit");
      final int cursorIndexOfBaseValue = CursorUtil.getColumnIndexOrThrow(cursor, "averageSpeed_baseValue");
      // Only the first row is mapped: zero rows give a null result, and rows after the first are
      // ignored.
      if (cursor.moveToFirst()) {
        final int _tmpId_1;
        // Read as a primitive with no null check, unlike every other column below.
        _tmpId_1 = cursor.getInt(cursorIndexOfId);
        final String _tmpId_2;
        // Each nullable column follows this pattern, so a SQL NULL stays Java null instead of
        // being read through a typed getter.
        if (cursor.isNull(cursorIndexOfId_1)) {
          _tmpId_2 = null;
        } else {
          _tmpId_2 = cursor.getString(cursorIndexOfId_1);
        }
        final String _tmp;
        if (cursor.isNull(cursorIndexOfFleetIds)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(cursorIndexOfFleetIds);
        }
        // getClass only dereferences the string-list adapter, so a null adapter fails here with
        // NullPointerException; the conversion itself uses the static RoomConverters.fromString,
        // which receives the text or null.
        owner.get_stringListAdapter().getClass();
        final List<String> _tmpFleetIds = RoomConverters.fromString(_tmp);
        final String _tmp_1;
        if (cursor.isNull(cursorIndexOfFleetNames)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursor.getString(cursorIndexOfFleetNames);
        }
        // Fleet names are stored as text and turned into a Map by the static converter, with no
        // adapter dereference before it.
        final Map<String, String> _tmpFleetNames = RoomConverters.fromStringToMap(_tmp_1);
        final String _tmpCurrentFleetVehicle;
        if (cursor.isNull(cursorIndexOfCurrentFleetVehicle)) {
          _tmpCurrentFleetVehicle = null;
        } else {
          _tmpCurrentFleetVehicle = cursor.getString(cursorIndexOfCurrentFleetVehicle);
        }
        final String _tmp_2;
        if (cursor.isNull(cursorIndexOfCurrentlyAssignedFleetVehicle)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursor.getString(cursorIndexOfCurrentlyAssignedFleetVehicle);
        }
        // Same dereference on the vehicle converter, before the static
        // ApiVehicleResponseRoomConverter call turns the stored text into an ApiVehicleResponse.
        owner.get_vehicleConverter().getClass();
        final ApiVehicleResponse _tmpCurrentlyAssignedFleetVehicle = ApiVehicleResponseRoomConverter.toApiVehicleResponse(_tmp_2);
        final String _tmpVehicleAssignedStartTime;
        if (cursor.isNull(cursorIndexOfVehicleAssignedStartTime)) {
          _tmpVehicleAssignedStartTime = null;
        } else {
          _tmpVehicleAssignedStartTime = cursor.getString(cursorIndexOfVehicleAssignedStartTime);
        }
        final String _tmpFirstName;
        if (cursor.isNull(cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = cursor.getString(cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (cursor.isNull(cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = cursor.getString(cursorIndexOfLastName);
        }
        final String _tmpEmail;
        if (cursor.isNull(cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = cursor.getString(cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (cursor.isNull(cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = cursor.getString(cursorIndexOfPhone);
        }
        final String _tmpBirthday;
        if (cursor.isNull(cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = cursor.getString(cursorIndexOfBirthday);
        }
        final String _tmpOrganizationId;
        if (cursor.isNull(cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = cursor.getString(cursorIndexOfOrganizationId);
        }
        // Boxed Double so a NULL score stays distinct from 0.0; total hours below follows the same
        // rule.
        final Double _tmpAverageDriverScore;
        if (cursor.isNull(cursorIndexOfAverageDriverScore)) {
          _tmpAverageDriverScore = null;
        } else {
          _tmpAverageDriverScore = cursor.getDouble(cursorIndexOfAverageDriverScore);
        }
        final Double _tmpTotalHoursDriven;
        if (cursor.isNull(cursorIndexOfTotalHoursDriven)) {
          _tmpTotalHoursDriven = null;
        } else {
          _tmpTotalHoursDriven = cursor.getDouble(cursorIndexOfTotalHoursDriven);
        }
        // Boxed Integer for the same reason: NULL trips stay null rather than 0.
        final Integer _tmpTotalTripsDriven;
        if (cursor.isNull(cursorIndexOfTotalTripsDriven)) {
          _tmpTotalTripsDriven = null;
        } else {
          _tmpTotalTripsDriven = cursor.getInt(cursorIndexOfTotalTripsDriven);
        }
        final String _tmpInvitationStatus;
        if (cursor.isNull(cursorIndexOfInvitationStatus)) {
          _tmpInvitationStatus = null;
        } else {
          _tmpInvitationStatus = cursor.getString(cursorIndexOfInvitationStatus);
        }
        // All ten license columns, including the six image columns, are tested first to decide
        // whether a DriversLicense exists at all.
        final boolean _tmpDriversLicense_NameIsNull = cursor.isNull(cursorIndexOfName);
        final boolean _tmpDriversLicense_LicenseNumberIsNull = cursor.isNull(cursorIndexOfLicenseNumber);
        final boolean _tmpDriversLicense_StateIsNull = cursor.isNull(cursorIndexOfState);
        final boolean _tmpDriversLicense_ExpirationDateIsNull = cursor.isNull(cursorIndexOfExpirationDate);
        final boolean _tmpDriversLicense_DriversLicenseImage_IdIsNull = cursor.isNull(cursorIndexOfId_2);
        final boolean _tmpDriversLicense_DriversLicenseImage_OwnerIdIsNull = cursor.isNull(cursorIndexOfOwnerId);
        final boolean _tmpDriversLicense_DriversLicenseImage_TenantIdIsNull = cursor.isNull(cursorIndexOfTenantId);
        final boolean _tmpDriversLicense_DriversLicenseImage_UrlIsNull = cursor.isNull(cursorIndexOfUrl);
        final boolean _tmpDriversLicense_DriversLicenseImage_ContentTypeIsNull = cursor.isNull(cursorIndexOfContentType);
        final boolean _tmpDriversLicense_DriversLicenseImage_DeletedIsNull = cursor.isNull(cursorIndexOfDeleted);
        final DriversLicense _tmpDriversLicense;
        // The license is null only when all ten columns are NULL. If only driversLicense_state is
        // set, a DriversLicense is still built, holding that state with every other field,
        // including the image, null.
        if (_tmpDriversLicense_NameIsNull && _tmpDriversLicense_LicenseNumberIsNull && _tmpDriversLicense_StateIsNull && _tmpDriversLicense_ExpirationDateIsNull && _tmpDriversLicense_DriversLicenseImage_IdIsNull && _tmpDriversLicense_DriversLicenseImage_OwnerIdIsNull && _tmpDriversLicense_DriversLicenseImage_TenantIdIsNull && _tmpDriversLicense_DriversLicenseImage_UrlIsNull && _tmpDriversLicense_DriversLicenseImage_ContentTypeIsNull && _tmpDriversLicense_DriversLicenseImage_DeletedIsNull) {
          _tmpDriversLicense = null;
        } else {
          final String _tmpName;
          if (cursor.isNull(cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(cursorIndexOfName);
          }
          final String _tmpLicenseNumber;
          if (cursor.isNull(cursorIndexOfLicenseNumber)) {
            _tmpLicenseNumber = null;
          } else {
            _tmpLicenseNumber = cursor.getString(cursorIndexOfLicenseNumber);
          }
          final String _tmpState;
          if (cursor.isNull(cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = cursor.getString(cursorIndexOfState);
          }
          final String _tmpExpirationDate;
          if (cursor.isNull(cursorIndexOfExpirationDate)) {
            _tmpExpirationDate = null;
          } else {
            _tmpExpirationDate = cursor.getString(cursorIndexOfExpirationDate);
          }
          final PlatformImage _tmpDriversLicenseImage;
          // The six image flags are read again here; they match the flags above and now decide
          // only whether the nested image exists.
          final boolean _tmpDriversLicenseImage_IdIsNull = cursor.isNull(cursorIndexOfId_2);
          final boolean _tmpDriversLicenseImage_OwnerIdIsNull = cursor.isNull(cursorIndexOfOwnerId);
          final boolean _tmpDriversLicenseImage_TenantIdIsNull = cursor.isNull(cursorIndexOfTenantId);
          final boolean _tmpDriversLicenseImage_UrlIsNull = cursor.isNull(cursorIndexOfUrl);
          final boolean _tmpDriversLicenseImage_ContentTypeIsNull = cursor.isNull(cursorIndexOfContentType);
          final boolean _tmpDriversLicenseImage_DeletedIsNull = cursor.isNull(cursorIndexOfDeleted);
          // The image is null only when all six image columns are NULL, so a license can exist
          // without an image.
          if (_tmpDriversLicenseImage_IdIsNull && _tmpDriversLicenseImage_OwnerIdIsNull && _tmpDriversLicenseImage_TenantIdIsNull && _tmpDriversLicenseImage_UrlIsNull && _tmpDriversLicenseImage_ContentTypeIsNull && _tmpDriversLicenseImage_DeletedIsNull) {
            _tmpDriversLicenseImage = null;
          } else {
            final String _tmpId_3;
            if (cursor.isNull(cursorIndexOfId_2)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = cursor.getString(cursorIndexOfId_2);
            }
            final String _tmpOwnerId;
            if (cursor.isNull(cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = cursor.getString(cursorIndexOfOwnerId);
            }
            final String _tmpTenantId;
            if (cursor.isNull(cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = cursor.getString(cursorIndexOfTenantId);
            }
            final String _tmpUrl;
            if (cursor.isNull(cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = cursor.getString(cursorIndexOfUrl);
            }
            final String _tmpContentType;
            if (cursor.isNull(cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = cursor.getString(cursorIndexOfContentType);
            }
            // deleted is stored as an integer and turned into a three-state Boolean below.
            final Integer _tmpDeleted;
            if (cursor.isNull(cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = cursor.getInt(cursorIndexOfDeleted);
            }
            final Boolean _tmp_3;
            // NULL maps to null, 0 maps to false, and any other value, such as 1 or -1, maps to
            // true.
            if (_tmpDeleted == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmpDeleted != 0;
            }
            _tmpDriversLicenseImage = new PlatformImage(_tmpId_3,_tmpOwnerId,_tmpTenantId,_tmpUrl,_tmpContentType,_tmp_3);
          }
          // Arguments are positional and must follow the DriversLicense constructor: name, number,
          // state, expiration date, image.
          _tmpDriversLicense = new DriversLicense(_tmpName,_tmpLicenseNumber,_tmpState,_tmpExpirationDate,_tmpDriversLicenseImage);
        }
        // The profile image applies the same all-null rule to its own six columns, independent of
        // the license image.
        final boolean _tmpProfileImage_IdIsNull = cursor.isNull(cursorIndexOfId_3);
        final boolean _tmpProfileImage_OwnerIdIsNull = cursor.isNull(cursorIndexOfOwnerId_1);
        final boolean _tmpProfileImage_TenantIdIsNull = cursor.isNull(cursorIndexOfTenantId_1);
        final boolean _tmpProfileImage_UrlIsNull = cursor.isNull(cursorIndexOfUrl_1);
        final boolean _tmpProfileImage_ContentTypeIsNull = cursor.isNull(cursorIndexOfContentType_1);
        final boolean _tmpProfileImage_DeletedIsNull = cursor.isNull(cursorIndexOfDeleted_1);
        final PlatformImage _tmpProfileImage;
        if (_tmpProfileImage_IdIsNull && _tmpProfileImage_OwnerIdIsNull && _tmpProfileImage_TenantIdIsNull && _tmpProfileImage_UrlIsNull && _tmpProfileImage_ContentTypeIsNull && _tmpProfileImage_DeletedIsNull) {
          _tmpProfileImage = null;
        } else {
          final String _tmpId_4;
          if (cursor.isNull(cursorIndexOfId_3)) {
            _tmpId_4 = null;
          } else {
            _tmpId_4 = cursor.getString(cursorIndexOfId_3);
          }
          final String _tmpOwnerId_1;
          if (cursor.isNull(cursorIndexOfOwnerId_1)) {
            _tmpOwnerId_1 = null;
          } else {
            _tmpOwnerId_1 = cursor.getString(cursorIndexOfOwnerId_1);
          }
          final String _tmpTenantId_1;
          if (cursor.isNull(cursorIndexOfTenantId_1)) {
            _tmpTenantId_1 = null;
          } else {
            _tmpTenantId_1 = cursor.getString(cursorIndexOfTenantId_1);
          }
          final String _tmpUrl_1;
          if (cursor.isNull(cursorIndexOfUrl_1)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = cursor.getString(cursorIndexOfUrl_1);
          }
          final String _tmpContentType_1;
          if (cursor.isNull(cursorIndexOfContentType_1)) {
            _tmpContentType_1 = null;
          } else {
            _tmpContentType_1 = cursor.getString(cursorIndexOfContentType_1);
          }
          final Integer _tmpDeleted_1;
          if (cursor.isNull(cursorIndexOfDeleted_1)) {
            _tmpDeleted_1 = null;
          } else {
            _tmpDeleted_1 = cursor.getInt(cursorIndexOfDeleted_1);
          }
          // Same mapping as for the license image: NULL to null, 0 to false, anything else to
          // true.
          final Boolean _tmp_4;
          if (_tmpDeleted_1 == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpDeleted_1 != 0;
          }
          _tmpProfileImage = new PlatformImage(_tmpId_4,_tmpOwnerId_1,_tmpTenantId_1,_tmpUrl_1,_tmpContentType_1,_tmp_4);
        }
        // Speed is null only when all five averageSpeed_ columns are NULL.
        final boolean _tmpAverageSpeed_TimestampIsNull = cursor.isNull(cursorIndexOfTimestamp);
        final boolean _tmpAverageSpeed_UnitIsNull = cursor.isNull(cursorIndexOfUnit);
        final boolean _tmpAverageSpeed_ValueIsNull = cursor.isNull(cursorIndexOfValue);
        final boolean _tmpAverageSpeed_BaseUnitIsNull = cursor.isNull(cursorIndexOfBaseUnit);
        final boolean _tmpAverageSpeed_BaseValueIsNull = cursor.isNull(cursorIndexOfBaseValue);
        final Speed _tmpAverageSpeed;
        if (_tmpAverageSpeed_TimestampIsNull && _tmpAverageSpeed_UnitIsNull && _tmpAverageSpeed_ValueIsNull && _tmpAverageSpeed_BaseUnitIsNull && _tmpAverageSpeed_BaseValueIsNull) {
          _tmpAverageSpeed = null;
        } else {
          final String _tmpTimestamp;
          if (cursor.isNull(cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = cursor.getString(cursorIndexOfTimestamp);
          }
          final String _tmpUnit;
          if (cursor.isNull(cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = cursor.getString(cursorIndexOfUnit);
          }
          // value and baseValue are boxed Doubles, so a missing reading stays null instead of 0.0.
          final Double _tmpValue;
          if (cursor.isNull(cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = cursor.getDouble(cursorIndexOfValue);
          }
          final String _tmpBaseUnit;
          if (cursor.isNull(cursorIndexOfBaseUnit)) {
            _tmpBaseUnit = null;
          } else {
            _tmpBaseUnit = cursor.getString(cursorIndexOfBaseUnit);
          }
          final Double _tmpBaseValue;
          if (cursor.isNull(cursorIndexOfBaseValue)) {
            _tmpBaseValue = null;
          } else {
            _tmpBaseValue = cursor.getDouble(cursorIndexOfBaseValue);
          }
          _tmpAverageSpeed = new Speed(_tmpTimestamp,_tmpUnit,_tmpValue,_tmpBaseUnit,_tmpBaseValue);
        }
        // Arguments are positional and must follow the DriverProfile constructor. The string id,
        // not _id, comes first, and score, speed, hours, trips and status come after the license
        // and profile image.
        final DriverProfile _tmpDriverProfile = new DriverProfile(_tmpId_2,_tmpFleetIds,_tmpFleetNames,_tmpCurrentFleetVehicle,_tmpCurrentlyAssignedFleetVehicle,_tmpVehicleAssignedStartTime,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhone,_tmpBirthday,_tmpOrganizationId,_tmpDriversLicense,_tmpProfileImage,_tmpAverageDriverScore,_tmpAverageSpeed,_tmpTotalHoursDriven,_tmpTotalTripsDriven,_tmpInvitationStatus);
        // The integer _id stays outside the profile, on CurrentUserDB itself.
        _result = new CurrentUserDB(_tmpId_1,_tmpDriverProfile);
      } else {
        _result = null;
      }
    } finally {
      // Closing in finally frees the cursor on every path, including a missing column or a
      // converter exception.
      cursor.close();
    }
    // Null when the query returned no rows.
    return _result;
  }

  /**
   * Releasing only at garbage collection means call can run more than once on the same query;
   * releasing inside call would break a second run.
   */
  @Override
  public final void finalize() {
    statement.release();
  }
}
