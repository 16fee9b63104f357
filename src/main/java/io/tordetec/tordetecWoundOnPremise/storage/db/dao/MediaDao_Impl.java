/*
 * Persists wound assessments and their media rows in a local SQLite database through Room, and
 * reads them back as AssessmentsWithMedia pairs. Writes use four statement adapters built once in
 * the constructor, and each call runs in its own transaction. The adapters flatten the embedded
 * patient, visit, facility and thumbnail groups into numbered parameters. Each read runs in a
 * transaction in four steps: query assessment_entity, gather the ids into a LongSparseArray of
 * empty lists, rewind, fill those lists from media_table, then rebuild each row. The observe
 * variant re-runs that read whenever either table changes, and the remaining interface methods
 * defer to MediaDao.DefaultImpls.
 */
package io.tordetec.tordetecWoundOnPremise.storage.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel;
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity;
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentsWithMedia;
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity;
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaState;
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.Thumb;
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel;
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.VisitModel;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete MediaDao over one RoomDatabase, with every field final and set at construction. Each
 * public method opens and closes its own transaction on __db, so the transaction covers only that
 * one call. A caller that needs, for example, an assessment insert and its media inserts to commit
 * or fail together has to open an outer transaction itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_Impl implements MediaDao {
  // Database that every statement, cursor and transaction in this class runs against. The four
  // adapters are bound to it in the constructor. The relation fetch at the bottom also queries
  // through it, inside whatever transaction the calling read method already holds open.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE for assessment_entity. It fills 40 parameters per entity from the
  // assessment, its embedded patient and its selected visit. insertAssessmentQuery is the only
  // method here that uses it.
  private final EntityInsertionAdapter<AssessmentEntity> __insertionAdapterOfAssessmentEntity;

  // Reusable INSERT OR REPLACE for media_table with 21 parameters per entity. Both
  // insertMediaQuery and insertMediaListQuery go through it, so a change to its column list
  // affects single and batch inserts alike.
  private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  // Deletes an assessment row by primary key. Only getId is read from the passed entity; patient,
  // visit and every other field are ignored, so a partially filled entity with the right id is
  // enough.
  private final EntityDeletionOrUpdateAdapter<AssessmentEntity> __deletionAdapterOfAssessmentEntity;

  // Media counterpart of the assessment deletion adapter. It matches on id alone and is used by
  // deleteMediaListQuery for each element of the list.
  private final EntityDeletionOrUpdateAdapter<MediaEntity> __deletionAdapterOfMediaEntity;

  // Converts the patient's visit list to one string for the visits column on write, and back on
  // every read path. The same instance is shared by all four query methods.
  private final VisitModel.Converter __converter = new VisitModel.Converter();

  // Converts MediaModel.Metadata to the text stored in the metadata column and back. The insert
  // adapter uses fromMetadata and the relation fetch uses toMetadata.
  private final MediaModel.Metadata.Converter __converter_1 = new MediaModel.Metadata.Converter();

  // Maps MediaState to the integer stored in upload_state, download_state and each thumbnail's
  // downloadState column, and back. getAssessmentsWithNonUploadedMediaQuery compares its raw int
  // argument against these same stored integers, so both sides must use this mapping.
  private final MediaState.Converter __converter_2 = new MediaState.Converter();

  // Creates the four adapters that the write methods reuse. Each pairs a fixed SQL string with a
  // bind method that maps one entity onto that string's placeholders in order.
  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Flattens one AssessmentEntity into the 40 placeholders of the insert below. Parameter
    // numbers are positional, so any column added to the SQL string must get a matching bind call
    // at the same index.
    this.__insertionAdapterOfAssessmentEntity = new EntityInsertionAdapter<AssessmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match the bind indices exactly. Index 1 is id, 2–7 the
        // assessment's own fields, 8–21 the patient, 22–30 the selected visit, 31–35 its service
        // facility and 36–40 its point of care. nullif(?, 0) turns a bound id of 0 into NULL,
        // which for an integer primary key lets SQLite assign the key. OR REPLACE means a row with
        // an existing id is deleted and rewritten rather than rejected.
        return "INSERT OR REPLACE INTO `assessment_entity` (`id`,`wound_id`,`remote_id`,`observation_json`,`selected_group`,`is_public`,`is_draft`,`tordetecPatientId`,`extPatientId`,`intPatientId`,`visits`,`familyName`,`givenName`,`middleName`,`namePrefix`,`sex`,`birthDate`,`lastEventDate`,`age`,`vipStatus`,`lastWoundActivityDate`,`tordetecVisitId`,`visitId`,`alternateVisitId`,`patientClass`,`admissionType`,`admitDate`,`dischargeDate`,`barcodeId`,`status`,`serviceFacility_code`,`serviceFacility_ouCategory`,`serviceFacility_ouName`,`serviceFacility_ouAddName`,`serviceFacility_name`,`pointOfCare_code`,`pointOfCare_ouCategory`,`pointOfCare_ouName`,`pointOfCare_ouAddName`,`pointOfCare_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssessmentEntity value) {
        // The primitive id is always bound. An id of 0 becomes NULL through nullif and produces a
        // new row; any other value targets that row. Example: id 15 replaces row 15, while id 0
        // inserts a fresh row whose generated id the caller gets back.
        stmt.bindLong(1, value.getId());
        // Each nullable wrapper is bound as SQL NULL when absent, so the column reads back as null
        // rather than 0. The read paths depend on these NULLs, both for single fields and for
        // their all-NULL tests that decide whether whole groups exist.
        if (value.getWoundId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getWoundId());
        }
        if (value.getRemoteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRemoteId());
        }
        // observation_json is stored as one text value exactly as the entity holds it; no
        // conversion happens here.
        if (value.getObservationJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getObservationJson());
        }
        // selected_group receives getTordetecGroupId. The read paths load the same column back
        // through setTordetecGroupId, so the column name and accessor pair must stay in step.
        if (value.getTordetecGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTordetecGroupId());
        }
        // is_public is a tri-state Boolean: null stays NULL, true becomes 1 and false 0. The
        // readers turn NULL back into null and any non-zero integer into true.
        final Integer _tmp;
        if (value.isPublic() == null) {
          _tmp = null;
        } else {
          _tmp = value.isPublic() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // is_draft is a primitive boolean, so it is always bound as 1 or 0 and never as NULL.
        final int _tmp_1;
        _tmp_1 = value.isDraft() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The patient is embedded in the assessment row rather than kept in its own table. A null
        // patient writes NULL into all 14 patient columns, 8 to 21, which the readers recognise
        // and turn back into a null patient.
        final PatientModel _tmpPatient = value.getPatient();
        if (_tmpPatient != null) {
          // Numeric patient fields are bound with bindLong, and identifiers and names with
          // bindString. The readers use getInt, getLong and getString on the same columns, so a
          // type change here needs the matching change in all four read paths.
          if (_tmpPatient.getTordetecPatientId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpPatient.getTordetecPatientId());
          }
          if (_tmpPatient.getExtPatientId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpPatient.getExtPatientId());
          }
          if (_tmpPatient.getIntPatientId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpPatient.getIntPatientId());
          }
          // The whole visit list goes into column 11 as one string produced by the visit
          // converter. If the converter returns null, the column is stored as NULL.
          final String _tmp_2 = __converter.fromVisitModelList(_tmpPatient.getVisits());
          if (_tmp_2 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_2);
          }
          if (_tmpPatient.getFamilyName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpPatient.getFamilyName());
          }
          if (_tmpPatient.getGivenName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPatient.getGivenName());
          }
          if (_tmpPatient.getMiddleName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpPatient.getMiddleName());
          }
          if (_tmpPatient.getNamePrefix() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPatient.getNamePrefix());
          }
          if (_tmpPatient.getSex() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPatient.getSex());
          }
          // birthDate is stored as text, while lastEventDate and lastWoundActivityDate are stored
          // as integers. Dates therefore do not share one representation in this table.
          if (_tmpPatient.getBirthDate() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpPatient.getBirthDate());
          }
          if (_tmpPatient.getLastEventDate() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpPatient.getLastEventDate());
          }
          if (_tmpPatient.getAge() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpPatient.getAge());
          }
          if (_tmpPatient.getVipStatus() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpPatient.getVipStatus());
          }
          if (_tmpPatient.getLastWoundActivityDate() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpPatient.getLastWoundActivityDate());
          }
        } else {
          // The null-patient branch still binds each of the 14 patient parameters explicitly, so
          // every placeholder of the INSERT gets a value for this entity.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // The selected visit is embedded in the same row in columns 22–40, and its two facility
        // groups are nested one level deeper inside that range.
        final VisitModel _tmpSelectedVisit = value.getSelectedVisit();
        if (_tmpSelectedVisit != null) {
          // tordetecVisitId is the only numeric visit column. Visit ids, class, type, status and
          // the admit and discharge dates are all stored as text.
          if (_tmpSelectedVisit.getTordetecVisitId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpSelectedVisit.getTordetecVisitId());
          }
          if (_tmpSelectedVisit.getVisitId() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpSelectedVisit.getVisitId());
          }
          if (_tmpSelectedVisit.getAlternateVisitId() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpSelectedVisit.getAlternateVisitId());
          }
          if (_tmpSelectedVisit.getPatientClass() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpSelectedVisit.getPatientClass());
          }
          if (_tmpSelectedVisit.getAdmissionType() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpSelectedVisit.getAdmissionType());
          }
          if (_tmpSelectedVisit.getAdmitDate() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpSelectedVisit.getAdmitDate());
          }
          if (_tmpSelectedVisit.getDischargeDate() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpSelectedVisit.getDischargeDate());
          }
          if (_tmpSelectedVisit.getBarcodeId() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpSelectedVisit.getBarcodeId());
          }
          if (_tmpSelectedVisit.getStatus() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpSelectedVisit.getStatus());
          }
          // Service facility fills columns 31–35. A null facility writes five NULLs, which matches
          // the five-column all-NULL test the readers use to restore it as null.
          final VisitModel.ServiceFacility _tmpServiceFacility = _tmpSelectedVisit.getServiceFacility();
          if (_tmpServiceFacility != null) {
            if (_tmpServiceFacility.getCode() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpServiceFacility.getCode());
            }
            if (_tmpServiceFacility.getOuCategory() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpServiceFacility.getOuCategory());
            }
            if (_tmpServiceFacility.getOuName() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpServiceFacility.getOuName());
            }
            if (_tmpServiceFacility.getOuAddName() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpServiceFacility.getOuAddName());
            }
            if (_tmpServiceFacility.getName() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpServiceFacility.getName());
            }
          } else {
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
          }
          // Point of care uses the same ServiceFacility type as the service facility but has its
          // own columns, 36–40, so the two groups never overwrite each other.
          final VisitModel.ServiceFacility _tmpPointOfCare = _tmpSelectedVisit.getPointOfCare();
          if (_tmpPointOfCare != null) {
            if (_tmpPointOfCare.getCode() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpPointOfCare.getCode());
            }
            if (_tmpPointOfCare.getOuCategory() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpPointOfCare.getOuCategory());
            }
            if (_tmpPointOfCare.getOuName() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpPointOfCare.getOuName());
            }
            if (_tmpPointOfCare.getOuAddName() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpPointOfCare.getOuAddName());
            }
            if (_tmpPointOfCare.getName() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpPointOfCare.getName());
            }
          } else {
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
          }
        } else {
          // With no selected visit, all 19 visit and facility columns are NULL. A later read then
          // rebuilds selectedVisit as null and creates neither facility.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
      }
    };
    // Flattens one MediaEntity into 21 placeholders: its own fields, followed by four embedded
    // thumbnail groups of three columns each.
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        // The 21 columns are id, assessment_id and seven media fields, then small 10–12, medium
        // 13–15, large 16–18 and icon 19–21. As with assessments, an id of 0 becomes NULL through
        // nullif, and OR REPLACE overwrites a row with the same id.
        return "INSERT OR REPLACE INTO `media_table` (`id`,`assessment_id`,`frontend_id`,`local_path`,`remote_id`,`instance_number`,`metadata`,`upload_state`,`download_state`,`smallThumb_remoteId`,`smallThumb_localPath`,`smallThumb_downloadState`,`mediumThumb_remoteId`,`mediumThumb_localPath`,`mediumThumb_downloadState`,`largeThumb_remoteId`,`largeThumb_localPath`,`largeThumb_downloadState`,`iconThumb_remoteId`,`iconThumb_localPath`,`iconThumb_downloadState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        // The media id follows the same rule as the assessment id: 0 inserts a new row, and any
        // other value replaces or creates that exact row.
        stmt.bindLong(1, value.getId());
        // assessment_id is a primitive long and is always bound. The read paths use it as the key
        // that attaches this media to its assessment, so media saved with id 0 or a wrong id
        // appears under no assessment or a different one.
        stmt.bindLong(2, value.getAssessmentId());
        if (value.getFrontendId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFrontendId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalPath());
        }
        // remote_id and instance_number are nullable numbers, so media not yet known to a server
        // can keep NULL in these columns.
        if (value.getRemoteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRemoteId());
        }
        if (value.getInstanceNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getInstanceNumber());
        }
        // Metadata is turned into one text value by the metadata converter. A null result is
        // stored as NULL.
        final String _tmp = __converter_1.fromMetadata(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Upload and download states are bound as the converter's integer without a null branch.
        // The upload filter in getAssessmentsWithNonUploadedMediaQuery compares against exactly
        // these integers.
        stmt.bindLong(8, __converter_2.fromState(value.getUploadState()));
        stmt.bindLong(9, __converter_2.fromState(value.getDownloadState()));
        // Each thumbnail is an embedded group of three columns. A null thumb binds three NULLs,
        // which the relation fetch turns back into a null thumb.
        final Thumb _tmpSmallThumb = value.getSmallThumb();
        if (_tmpSmallThumb != null) {
          if (_tmpSmallThumb.getRemoteId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpSmallThumb.getRemoteId());
          }
          if (_tmpSmallThumb.getLocalPath() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpSmallThumb.getLocalPath());
          }
          // A present thumb always stores a concrete download state, even when its remote id and
          // path are null. Because that column is then non-NULL, the thumb reads back as a Thumb
          // object rather than null.
          stmt.bindLong(12, __converter_2.fromState(_tmpSmallThumb.getDownloadState()));
        } else {
          // Three NULLs here are exactly what the relation fetch checks to return null for the
          // small thumb.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Medium thumb, columns 13–15, with the same null handling as the small one.
        final Thumb _tmpMediumThumb = value.getMediumThumb();
        if (_tmpMediumThumb != null) {
          if (_tmpMediumThumb.getRemoteId() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpMediumThumb.getRemoteId());
          }
          if (_tmpMediumThumb.getLocalPath() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpMediumThumb.getLocalPath());
          }
          stmt.bindLong(15, __converter_2.fromState(_tmpMediumThumb.getDownloadState()));
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Large thumb, columns 16–18.
        final Thumb _tmpLargeThumb = value.getLargeThumb();
        if (_tmpLargeThumb != null) {
          if (_tmpLargeThumb.getRemoteId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpLargeThumb.getRemoteId());
          }
          if (_tmpLargeThumb.getLocalPath() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLargeThumb.getLocalPath());
          }
          stmt.bindLong(18, __converter_2.fromState(_tmpLargeThumb.getDownloadState()));
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Icon thumb, columns 19–21, the last three placeholders of the insert.
        final Thumb _tmpIconThumb = value.getIconThumb();
        if (_tmpIconThumb != null) {
          if (_tmpIconThumb.getRemoteId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpIconThumb.getRemoteId());
          }
          if (_tmpIconThumb.getLocalPath() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpIconThumb.getLocalPath());
          }
          stmt.bindLong(21, __converter_2.fromState(_tmpIconThumb.getDownloadState()));
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Deletes one assessment_entity row by id. This statement never touches media_table, so
    // whether that media stays in the table depends on the caller or the schema.
    this.__deletionAdapterOfAssessmentEntity = new EntityDeletionOrUpdateAdapter<AssessmentEntity>(__db) {
      @Override
      public String createQuery() {
        // WHERE id = ? matches at most the row with that key. An id that no longer exists simply
        // deletes nothing and raises no error.
        return "DELETE FROM `assessment_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssessmentEntity value) {
        // Only the id is bound; the rest of the entity plays no part in the delete.
        stmt.bindLong(1, value.getId());
      }
    };
    // Deletes one media_table row by id. Files at local_path or thumbnail paths are not touched by
    // this statement.
    this.__deletionAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `media_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        // The id is the single parameter, so an entity that still has id 0 matches no stored row,
        // because stored rows got their keys through nullif.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // Inserts or replaces one assessment and returns the row id SQLite reports. The transaction
  // makes the write all-or-nothing: if binding or execution throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the change back.
  @Override
  public long insertAssessmentQuery(final AssessmentEntity assessment) {
    // Guards against calling this blocking method from inside a coroutine-based Room transaction,
    // where it would run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity and executes the insert. For an entity with id 0 the returned value is
      // the newly assigned key, and for an existing id it is that id's row.
      long _result = __insertionAdapterOfAssessmentEntity.insertAndReturnId(assessment);
      // Marking success before returning is what lets endTransaction commit. Returning without
      // this call would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exceptions alike, so the transaction is never left open on this
      // connection.
      __db.endTransaction();
    }
  }

  // Inserts or replaces one media row and returns its row id. For a media entity with id 0 that id
  // is the generated key, which the caller can store back on the entity.
  @Override
  public long insertMediaQuery(final MediaEntity media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert uses the same adapter as the list version, so single and batch writes store
      // identical column layouts.
      long _result = __insertionAdapterOfMediaEntity.insertAndReturnId(media);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every media entity in one transaction, so either all rows are written or none are. The
  // returned ids follow the list order; for example, three entities give three ids, with element i
  // belonging to mediaList.get(i).
  @Override
  public List<Long> insertMediaListQuery(final List<MediaEntity> mediaList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn on the shared statement. An exception on any
      // element leaves the transaction unmarked, so the earlier inserts of the same call are
      // rolled back.
      List<Long> _result = __insertionAdapterOfMediaEntity.insertAndReturnIdsList(mediaList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one assessment row by id in its own transaction. This method issues no statement
  // against media_table.
  @Override
  public void deleteAssessmentQuery(final AssessmentEntity assessment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and executes the DELETE once.
      __deletionAdapterOfAssessmentEntity.handle(assessment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed media row by id in one transaction, so a failure part-way leaves every row
  // of the list in place.
  @Override
  public void deleteMediaListQuery(final List<MediaEntity> mediaList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per element in list order. A duplicated element is just a second
      // delete that matches nothing.
      __deletionAdapterOfMediaEntity.handleMultiple(mediaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every assessment row with its media list. The main query and the media lookup run in one
  // transaction so that the media read belongs to the same database state as the assessments. The
  // result has one entry per row, in cursor order.
  @Override
  public List<AssessmentsWithMedia> getAssessmentsWithMediaQuery() {
    final String _sql = "SELECT * FROM assessment_entity";
    // Takes a pooled statement object with no arguments. It must be released after use, which the
    // inner finally does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read; the same coroutine-transaction guard as the write methods applies.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is opened inside the transaction, and the relation fetch below reuses that
      // transaction instead of starting its own.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column indexes are looked up by name once, before the row loops, so every row reads from
        // the same positions. A missing column throws here rather than letting wrong data be
        // mapped.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "wound_id");
        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
        final int _cursorIndexOfObservationJson = CursorUtil.getColumnIndexOrThrow(_cursor, "observation_json");
        final int _cursorIndexOfTordetecGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_group");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
        final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
        final int _cursorIndexOfPatientTordetecPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "tordetecPatientId");
        final int _cursorIndexOfPatientExtPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPatientId");
        final int _cursorIndexOfPatientIntPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "intPatientId");
        final int _cursorIndexOfPatientVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
        final int _cursorIndexOfPatientFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
        final int _cursorIndexOfPatientGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "givenName");
        final int _cursorIndexOfPatientMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
        final int _cursorIndexOfPatientNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "namePrefix");
        final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
        final int _cursorIndexOfPatientBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
        final int _cursorIndexOfPatientLastEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventDate");
        final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
        final int _cursorIndexOfPatientVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vipStatus");
        final int _cursorIndexOfPatientLastWoundActivityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWoundActivityDate");
        final int _cursorIndexOfCurrentVisitTordetecVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "tordetecVisitId");
        final int _cursorIndexOfCurrentVisitVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
        final int _cursorIndexOfCurrentVisitAlternateVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateVisitId");
        final int _cursorIndexOfCurrentVisitPatientClass = CursorUtil.getColumnIndexOrThrow(_cursor, "patientClass");
        final int _cursorIndexOfCurrentVisitAdmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionType");
        final int _cursorIndexOfCurrentVisitAdmitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "admitDate");
        final int _cursorIndexOfCurrentVisitDischargeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeDate");
        final int _cursorIndexOfCurrentVisitBarcodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeId");
        final int _cursorIndexOfCurrentVisitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfCurrentVisitServiceFacilityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_code");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouCategory");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouName");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuAddName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouAddName");
        final int _cursorIndexOfCurrentVisitServiceFacilityName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_name");
        final int _cursorIndexOfCurrentVisitPointOfCareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_code");
        final int _cursorIndexOfCurrentVisitPointOfCareOuCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouCategory");
        final int _cursorIndexOfCurrentVisitPointOfCareOuName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouName");
        final int _cursorIndexOfCurrentVisitPointOfCareOuAddName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouAddName");
        final int _cursorIndexOfCurrentVisitPointOfCareName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_name");
        // Maps each assessment id to an empty list that the relation fetch will fill. Keys are
        // primitive longs, and a repeated id reuses the list already in the map instead of adding
        // a second one.
        final LongSparseArray<ArrayList<MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<MediaEntity>>();
        // First pass: this loop only collects keys and builds no entity.
        while (_cursor.moveToNext()) {
          // getLong is read before the isNull test, but the value is used only when id is not
          // NULL, so a NULL id never turns into key 0 in the map.
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_cursor.isNull(_cursorIndexOfId)) {
            ArrayList<MediaEntity> _tmpMediaRelation = _collectionMedia.get(_tmpKey);
            if (_tmpMediaRelation == null) {
              _tmpMediaRelation = new ArrayList<MediaEntity>();
              _collectionMedia.put(_tmpKey, _tmpMediaRelation);
            }
          }
        }
        // Rewinds to before the first row so that the second loop's moveToNext starts at row one.
        // Without it the cursor would already be past the end and the result would stay empty.
        _cursor.moveToPosition(-1);
        // Fills the lists in place while the transaction is still open. The map holds the same
        // ArrayList objects that the second pass later hands to AssessmentsWithMedia.
        __fetchRelationshipmediaTableAsioTordetecTordetecWoundOnPremiseDataPojoImageEntityMediaEntity(_collectionMedia);
        // Pre-sizes the list to the row count, since each row adds exactly one element.
        final List<AssessmentsWithMedia> _result = new ArrayList<AssessmentsWithMedia>(_cursor.getCount());
        // Second pass: builds one AssessmentsWithMedia per row from the same cursor.
        while (_cursor.moveToNext()) {
          final AssessmentEntity _item;
          // An assessment becomes null only when all 40 columns of the row are NULL. Any single
          // non-NULL column builds a full entity, with the other fields null or defaulted.
          if (_cursor.isNull(_cursorIndexOfId)
              && _cursor.isNull(_cursorIndexOfWoundId)
              && _cursor.isNull(_cursorIndexOfRemoteId)
              && _cursor.isNull(_cursorIndexOfObservationJson)
              && _cursor.isNull(_cursorIndexOfTordetecGroupId)
              && _cursor.isNull(_cursorIndexOfIsPublic)
              && _cursor.isNull(_cursorIndexOfIsDraft)
              && _cursor.isNull(_cursorIndexOfPatientTordetecPatientId)
              && _cursor.isNull(_cursorIndexOfPatientExtPatientId)
              && _cursor.isNull(_cursorIndexOfPatientIntPatientId)
              && _cursor.isNull(_cursorIndexOfPatientVisits)
              && _cursor.isNull(_cursorIndexOfPatientFamilyName)
              && _cursor.isNull(_cursorIndexOfPatientGivenName)
              && _cursor.isNull(_cursorIndexOfPatientMiddleName)
              && _cursor.isNull(_cursorIndexOfPatientNamePrefix)
              && _cursor.isNull(_cursorIndexOfPatientSex)
              && _cursor.isNull(_cursorIndexOfPatientBirthDate)
              && _cursor.isNull(_cursorIndexOfPatientLastEventDate)
              && _cursor.isNull(_cursorIndexOfPatientAge)
              && _cursor.isNull(_cursorIndexOfPatientVipStatus)
              && _cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitStatus)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
            _item = null;
          } else {
            final PatientModel _tmpPatient;
            // The patient is rebuilt only if at least one of its 14 columns is non-NULL. This
            // mirrors the write side, which stores a null patient as 14 NULLs, so a patient saved
            // with every field null reads back as null rather than as an empty PatientModel.
            if (_cursor.isNull(_cursorIndexOfPatientTordetecPatientId)
                && _cursor.isNull(_cursorIndexOfPatientExtPatientId)
                && _cursor.isNull(_cursorIndexOfPatientIntPatientId)
                && _cursor.isNull(_cursorIndexOfPatientVisits)
                && _cursor.isNull(_cursorIndexOfPatientFamilyName)
                && _cursor.isNull(_cursorIndexOfPatientGivenName)
                && _cursor.isNull(_cursorIndexOfPatientMiddleName)
                && _cursor.isNull(_cursorIndexOfPatientNamePrefix)
                && _cursor.isNull(_cursorIndexOfPatientSex)
                && _cursor.isNull(_cursorIndexOfPatientBirthDate)
                && _cursor.isNull(_cursorIndexOfPatientLastEventDate)
                && _cursor.isNull(_cursorIndexOfPatientAge)
                && _cursor.isNull(_cursorIndexOfPatientVipStatus)
                && _cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)) {
              _tmpPatient = null;
            } else {
              final Integer _tmpTordetecPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientTordetecPatientId)) {
                _tmpTordetecPatientId = null;
              } else {
                _tmpTordetecPatientId = _cursor.getInt(_cursorIndexOfPatientTordetecPatientId);
              }
              final String _tmpExtPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientExtPatientId)) {
                _tmpExtPatientId = null;
              } else {
                _tmpExtPatientId = _cursor.getString(_cursorIndexOfPatientExtPatientId);
              }
              final String _tmpIntPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientIntPatientId)) {
                _tmpIntPatientId = null;
              } else {
                _tmpIntPatientId = _cursor.getString(_cursorIndexOfPatientIntPatientId);
              }
              final List<VisitModel> _tmpVisits;
              final String _tmp;
              // The raw visits text is passed on to the converter in the next step.
              if (_cursor.isNull(_cursorIndexOfPatientVisits)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfPatientVisits);
              }
              // The visit list always goes through the converter, even when the column is NULL, so
              // what a NULL becomes, whether null or an empty list, is decided by
              // toVisitModelList.
              _tmpVisits = __converter.toVisitModelList(_tmp);
              final String _tmpFamilyName;
              if (_cursor.isNull(_cursorIndexOfPatientFamilyName)) {
                _tmpFamilyName = null;
              } else {
                _tmpFamilyName = _cursor.getString(_cursorIndexOfPatientFamilyName);
              }
              final String _tmpGivenName;
              if (_cursor.isNull(_cursorIndexOfPatientGivenName)) {
                _tmpGivenName = null;
              } else {
                _tmpGivenName = _cursor.getString(_cursorIndexOfPatientGivenName);
              }
              final String _tmpMiddleName;
              if (_cursor.isNull(_cursorIndexOfPatientMiddleName)) {
                _tmpMiddleName = null;
              } else {
                _tmpMiddleName = _cursor.getString(_cursorIndexOfPatientMiddleName);
              }
              final String _tmpNamePrefix;
              if (_cursor.isNull(_cursorIndexOfPatientNamePrefix)) {
                _tmpNamePrefix = null;
              } else {
                _tmpNamePrefix = _cursor.getString(_cursorIndexOfPatientNamePrefix);
              }
              final String _tmpSex;
              if (_cursor.isNull(_cursorIndexOfPatientSex)) {
                _tmpSex = null;
              } else {
                _tmpSex = _cursor.getString(_cursorIndexOfPatientSex);
              }
              final String _tmpBirthDate;
              if (_cursor.isNull(_cursorIndexOfPatientBirthDate)) {
                _tmpBirthDate = null;
              } else {
                _tmpBirthDate = _cursor.getString(_cursorIndexOfPatientBirthDate);
              }
              // Dates stored as integers come back as Long, and null is preserved through the
              // isNull test.
              final Long _tmpLastEventDate;
              if (_cursor.isNull(_cursorIndexOfPatientLastEventDate)) {
                _tmpLastEventDate = null;
              } else {
                _tmpLastEventDate = _cursor.getLong(_cursorIndexOfPatientLastEventDate);
              }
              final Integer _tmpAge;
              if (_cursor.isNull(_cursorIndexOfPatientAge)) {
                _tmpAge = null;
              } else {
                _tmpAge = _cursor.getInt(_cursorIndexOfPatientAge);
              }
              final String _tmpVipStatus;
              if (_cursor.isNull(_cursorIndexOfPatientVipStatus)) {
                _tmpVipStatus = null;
              } else {
                _tmpVipStatus = _cursor.getString(_cursorIndexOfPatientVipStatus);
              }
              final Long _tmpLastWoundActivityDate;
              if (_cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)) {
                _tmpLastWoundActivityDate = null;
              } else {
                _tmpLastWoundActivityDate = _cursor.getLong(_cursorIndexOfPatientLastWoundActivityDate);
              }
              // PatientModel's constructor receives the 14 values in the order of its parameters,
              // which here matches the column order 8–21 of the insert.
              _tmpPatient = new PatientModel(_tmpTordetecPatientId,_tmpExtPatientId,_tmpIntPatientId,_tmpVisits,_tmpFamilyName,_tmpGivenName,_tmpMiddleName,_tmpNamePrefix,_tmpSex,_tmpBirthDate,_tmpLastEventDate,_tmpAge,_tmpVipStatus,_tmpLastWoundActivityDate);
            }
            final VisitModel _tmpSelectedVisit;
            // The same all-NULL rule applies to the selected visit across its 19 columns, both
            // facility groups included. A visit with only a point-of-care name set still produces
            // a VisitModel whose other fields are null.
            if (_cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)
                && _cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)
                && _cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitStatus)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
              _tmpSelectedVisit = null;
            } else {
              final Integer _tmpTordetecVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)) {
                _tmpTordetecVisitId = null;
              } else {
                _tmpTordetecVisitId = _cursor.getInt(_cursorIndexOfCurrentVisitTordetecVisitId);
              }
              final String _tmpVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitVisitId)) {
                _tmpVisitId = null;
              } else {
                _tmpVisitId = _cursor.getString(_cursorIndexOfCurrentVisitVisitId);
              }
              final String _tmpAlternateVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)) {
                _tmpAlternateVisitId = null;
              } else {
                _tmpAlternateVisitId = _cursor.getString(_cursorIndexOfCurrentVisitAlternateVisitId);
              }
              final String _tmpPatientClass;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)) {
                _tmpPatientClass = null;
              } else {
                _tmpPatientClass = _cursor.getString(_cursorIndexOfCurrentVisitPatientClass);
              }
              final String _tmpAdmissionType;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)) {
                _tmpAdmissionType = null;
              } else {
                _tmpAdmissionType = _cursor.getString(_cursorIndexOfCurrentVisitAdmissionType);
              }
              final String _tmpAdmitDate;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)) {
                _tmpAdmitDate = null;
              } else {
                _tmpAdmitDate = _cursor.getString(_cursorIndexOfCurrentVisitAdmitDate);
              }
              final String _tmpDischargeDate;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)) {
                _tmpDischargeDate = null;
              } else {
                _tmpDischargeDate = _cursor.getString(_cursorIndexOfCurrentVisitDischargeDate);
              }
              final String _tmpBarcodeId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)) {
                _tmpBarcodeId = null;
              } else {
                _tmpBarcodeId = _cursor.getString(_cursorIndexOfCurrentVisitBarcodeId);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfCurrentVisitStatus);
              }
              final VisitModel.ServiceFacility _tmpServiceFacility;
              // Service facility is null only when all five of its columns are NULL. One non-NULL
              // value, such as a code, yields a facility with the other four fields null.
              if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)) {
                _tmpServiceFacility = null;
              } else {
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityCode);
                }
                final String _tmpOuCategory;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)) {
                  _tmpOuCategory = null;
                } else {
                  _tmpOuCategory = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuCategory);
                }
                final String _tmpOuName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)) {
                  _tmpOuName = null;
                } else {
                  _tmpOuName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuName);
                }
                final String _tmpOuAddName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)) {
                  _tmpOuAddName = null;
                } else {
                  _tmpOuAddName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuAddName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityName);
                }
                // ServiceFacility takes code, ouCategory, ouName, ouAddName and name in that
                // order, which is the same order as columns 31–35.
                _tmpServiceFacility = new VisitModel.ServiceFacility(_tmpCode,_tmpOuCategory,_tmpOuName,_tmpOuAddName,_tmpName);
              }
              final VisitModel.ServiceFacility _tmpPointOfCare;
              // Point of care is tested on its own five columns, so a visit can have a facility
              // and a null point of care, or the reverse.
              if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                _tmpPointOfCare = null;
              } else {
                final String _tmpCode_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)) {
                  _tmpCode_1 = null;
                } else {
                  _tmpCode_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareCode);
                }
                final String _tmpOuCategory_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)) {
                  _tmpOuCategory_1 = null;
                } else {
                  _tmpOuCategory_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuCategory);
                }
                final String _tmpOuName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)) {
                  _tmpOuName_1 = null;
                } else {
                  _tmpOuName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuName);
                }
                final String _tmpOuAddName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)) {
                  _tmpOuAddName_1 = null;
                } else {
                  _tmpOuAddName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuAddName);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareName);
                }
                _tmpPointOfCare = new VisitModel.ServiceFacility(_tmpCode_1,_tmpOuCategory_1,_tmpOuName_1,_tmpOuAddName_1,_tmpName_1);
              }
              // VisitModel's constructor places the two facilities between patientClass and
              // admissionType, which differs from the column order. Keep the argument positions in
              // step if either side changes.
              _tmpSelectedVisit = new VisitModel(_tmpTordetecVisitId,_tmpVisitId,_tmpAlternateVisitId,_tmpPatientClass,_tmpServiceFacility,_tmpPointOfCare,_tmpAdmissionType,_tmpAdmitDate,_tmpDischargeDate,_tmpBarcodeId,_tmpStatus);
            }
            // The assessment itself is built with a no-argument constructor and setters, unlike
            // the patient and visit, which are built through constructors.
            _item = new AssessmentEntity();
            final long _tmpId;
            // id is a primitive long and is read without a null test.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Integer _tmpWoundId;
            if (_cursor.isNull(_cursorIndexOfWoundId)) {
              _tmpWoundId = null;
            } else {
              // Integer columns read with getInt come back boxed, and NULL becomes null rather
              // than 0.
              _tmpWoundId = _cursor.getInt(_cursorIndexOfWoundId);
            }
            _item.setWoundId(_tmpWoundId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpObservationJson;
            if (_cursor.isNull(_cursorIndexOfObservationJson)) {
              _tmpObservationJson = null;
            } else {
              _tmpObservationJson = _cursor.getString(_cursorIndexOfObservationJson);
            }
            _item.setObservationJson(_tmpObservationJson);
            final Integer _tmpTordetecGroupId;
            if (_cursor.isNull(_cursorIndexOfTordetecGroupId)) {
              _tmpTordetecGroupId = null;
            } else {
              _tmpTordetecGroupId = _cursor.getInt(_cursorIndexOfTordetecGroupId);
            }
            _item.setTordetecGroupId(_tmpTordetecGroupId);
            // is_public comes back tri-state: NULL gives null, 0 gives false, and any other
            // integer, for example 2, gives true.
            final Boolean _tmpIsPublic;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            if (_tmp_1 == null) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _tmp_1 != 0;
            }
            _item.setPublic(_tmpIsPublic);
            final boolean _tmpIsDraft;
            final int _tmp_2;
            // is_draft is read as an int without a null test, and any non-zero value maps to true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDraft);
            _tmpIsDraft = _tmp_2 != 0;
            _item.setDraft(_tmpIsDraft);
            // Patient and visit are attached last and may each be null independently of the
            // assessment's own fields.
            _item.setPatient(_tmpPatient);
            _item.setSelectedVisit(_tmpSelectedVisit);
          }
          // The media list is looked up again by id. A row with a NULL id, or an id missing from
          // the map, gets a fresh empty list, so AssessmentsWithMedia never receives a null list.
          ArrayList<MediaEntity> _tmpMediaCollection = null;
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
          }
          if (_tmpMediaCollection == null) {
            _tmpMediaCollection = new ArrayList<MediaEntity>();
          }
          final AssessmentsWithMedia _tmp_3;
          // The pair is added even when _item is null, so the list length always equals the
          // cursor's row count.
          _tmp_3 = new AssessmentsWithMedia(_item,_tmpMediaCollection);
          _result.add(_tmp_3);
        }
        // Marks the read transaction successful so that endTransaction ends it without a rollback.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor close and statement release run before endTransaction in the outer finally, so
        // both are freed even when mapping throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one assessment by its local id together with its media, and returns null when no row
  // matches. It has the same two-pass shape as the list read, but only the first row is mapped.
  @Override
  public AssessmentsWithMedia getAssessmentWithMediaByIdQuery(final long assessmentId) {
    final String _sql = "SELECT * FROM assessment_entity WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is bound before the transaction opens; index 1 is the only parameter.
    _statement.bindLong(_argIndex, assessmentId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Query and media fetch share this transaction, so the returned media match the row that was
      // read.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Same name-based index lookup as the list read. A renamed column fails here at once
        // rather than producing a silently empty field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "wound_id");
        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
        final int _cursorIndexOfObservationJson = CursorUtil.getColumnIndexOrThrow(_cursor, "observation_json");
        final int _cursorIndexOfTordetecGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_group");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
        final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
        final int _cursorIndexOfPatientTordetecPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "tordetecPatientId");
        final int _cursorIndexOfPatientExtPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPatientId");
        final int _cursorIndexOfPatientIntPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "intPatientId");
        final int _cursorIndexOfPatientVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
        final int _cursorIndexOfPatientFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
        final int _cursorIndexOfPatientGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "givenName");
        final int _cursorIndexOfPatientMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
        final int _cursorIndexOfPatientNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "namePrefix");
        final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
        final int _cursorIndexOfPatientBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
        final int _cursorIndexOfPatientLastEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventDate");
        final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
        final int _cursorIndexOfPatientVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vipStatus");
        final int _cursorIndexOfPatientLastWoundActivityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWoundActivityDate");
        final int _cursorIndexOfCurrentVisitTordetecVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "tordetecVisitId");
        final int _cursorIndexOfCurrentVisitVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
        final int _cursorIndexOfCurrentVisitAlternateVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateVisitId");
        final int _cursorIndexOfCurrentVisitPatientClass = CursorUtil.getColumnIndexOrThrow(_cursor, "patientClass");
        final int _cursorIndexOfCurrentVisitAdmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionType");
        final int _cursorIndexOfCurrentVisitAdmitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "admitDate");
        final int _cursorIndexOfCurrentVisitDischargeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeDate");
        final int _cursorIndexOfCurrentVisitBarcodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeId");
        final int _cursorIndexOfCurrentVisitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfCurrentVisitServiceFacilityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_code");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouCategory");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouName");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuAddName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouAddName");
        final int _cursorIndexOfCurrentVisitServiceFacilityName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_name");
        final int _cursorIndexOfCurrentVisitPointOfCareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_code");
        final int _cursorIndexOfCurrentVisitPointOfCareOuCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouCategory");
        final int _cursorIndexOfCurrentVisitPointOfCareOuName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouName");
        final int _cursorIndexOfCurrentVisitPointOfCareOuAddName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouAddName");
        final int _cursorIndexOfCurrentVisitPointOfCareName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_name");
        // Even for a single-row lookup the ids are gathered into the map so that the shared
        // relation fetch can be reused. The map holds at most one key when id is unique.
        final LongSparseArray<ArrayList<MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<MediaEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // A NULL id adds no key, so such a row would later get an empty media list.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            ArrayList<MediaEntity> _tmpMediaRelation = _collectionMedia.get(_tmpKey);
            if (_tmpMediaRelation == null) {
              _tmpMediaRelation = new ArrayList<MediaEntity>();
              _collectionMedia.put(_tmpKey, _tmpMediaRelation);
            }
          }
        }
        // Rewinds after the gathering pass. moveToFirst below would also reposition the cursor,
        // but the relation fetch runs in between and expects the cursor to be left alone.
        _cursor.moveToPosition(-1);
        // Media rows are fetched before any entity is built, and they land in the list stored
        // under the id.
        __fetchRelationshipmediaTableAsioTordetecTordetecWoundOnPremiseDataPojoImageEntityMediaEntity(_collectionMedia);
        final AssessmentsWithMedia _result;
        // moveToFirst both positions the cursor on the row and reports whether one exists. False
        // leads to a null result rather than an exception.
        if(_cursor.moveToFirst()) {
          final AssessmentEntity _item;
          // Same all-NULL rule as the list read: the entity is null only if all 40 columns are
          // NULL.
          if (_cursor.isNull(_cursorIndexOfId)
              && _cursor.isNull(_cursorIndexOfWoundId)
              && _cursor.isNull(_cursorIndexOfRemoteId)
              && _cursor.isNull(_cursorIndexOfObservationJson)
              && _cursor.isNull(_cursorIndexOfTordetecGroupId)
              && _cursor.isNull(_cursorIndexOfIsPublic)
              && _cursor.isNull(_cursorIndexOfIsDraft)
              && _cursor.isNull(_cursorIndexOfPatientTordetecPatientId)
              && _cursor.isNull(_cursorIndexOfPatientExtPatientId)
              && _cursor.isNull(_cursorIndexOfPatientIntPatientId)
              && _cursor.isNull(_cursorIndexOfPatientVisits)
              && _cursor.isNull(_cursorIndexOfPatientFamilyName)
              && _cursor.isNull(_cursorIndexOfPatientGivenName)
              && _cursor.isNull(_cursorIndexOfPatientMiddleName)
              && _cursor.isNull(_cursorIndexOfPatientNamePrefix)
              && _cursor.isNull(_cursorIndexOfPatientSex)
              && _cursor.isNull(_cursorIndexOfPatientBirthDate)
              && _cursor.isNull(_cursorIndexOfPatientLastEventDate)
              && _cursor.isNull(_cursorIndexOfPatientAge)
              && _cursor.isNull(_cursorIndexOfPatientVipStatus)
              && _cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitStatus)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
            _item = null;
          } else {
            final PatientModel _tmpPatient;
            // The patient is null only if all 14 patient columns are NULL.
            if (_cursor.isNull(_cursorIndexOfPatientTordetecPatientId)
                && _cursor.isNull(_cursorIndexOfPatientExtPatientId)
                && _cursor.isNull(_cursorIndexOfPatientIntPatientId)
                && _cursor.isNull(_cursorIndexOfPatientVisits)
                && _cursor.isNull(_cursorIndexOfPatientFamilyName)
                && _cursor.isNull(_cursorIndexOfPatientGivenName)
                && _cursor.isNull(_cursorIndexOfPatientMiddleName)
                && _cursor.isNull(_cursorIndexOfPatientNamePrefix)
                && _cursor.isNull(_cursorIndexOfPatientSex)
                && _cursor.isNull(_cursorIndexOfPatientBirthDate)
                && _cursor.isNull(_cursorIndexOfPatientLastEventDate)
                && _cursor.isNull(_cursorIndexOfPatientAge)
                && _cursor.isNull(_cursorIndexOfPatientVipStatus)
                && _cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)) {
              _tmpPatient = null;
            } else {
              final Integer _tmpTordetecPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientTordetecPatientId)) {
                _tmpTordetecPatientId = null;
              } else {
                _tmpTordetecPatientId = _cursor.getInt(_cursorIndexOfPatientTordetecPatientId);
              }
              final String _tmpExtPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientExtPatientId)) {
                _tmpExtPatientId = null;
              } else {
                _tmpExtPatientId = _cursor.getString(_cursorIndexOfPatientExtPatientId);
              }
              final String _tmpIntPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientIntPatientId)) {
                _tmpIntPatientId = null;
              } else {
                _tmpIntPatientId = _cursor.getString(_cursorIndexOfPatientIntPatientId);
              }
              final List<VisitModel> _tmpVisits;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfPatientVisits)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfPatientVisits);
              }
              // Visits again pass through the converter whether or not the column is NULL.
              _tmpVisits = __converter.toVisitModelList(_tmp);
              final String _tmpFamilyName;
              if (_cursor.isNull(_cursorIndexOfPatientFamilyName)) {
                _tmpFamilyName = null;
              } else {
                _tmpFamilyName = _cursor.getString(_cursorIndexOfPatientFamilyName);
              }
              final String _tmpGivenName;
              if (_cursor.isNull(_cursorIndexOfPatientGivenName)) {
                _tmpGivenName = null;
              } else {
                _tmpGivenName = _cursor.getString(_cursorIndexOfPatientGivenName);
              }
              final String _tmpMiddleName;
              if (_cursor.isNull(_cursorIndexOfPatientMiddleName)) {
                _tmpMiddleName = null;
              } else {
                _tmpMiddleName = _cursor.getString(_cursorIndexOfPatientMiddleName);
              }
              final String _tmpNamePrefix;
              if (_cursor.isNull(_cursorIndexOfPatientNamePrefix)) {
                _tmpNamePrefix = null;
              } else {
                _tmpNamePrefix = _cursor.getString(_cursorIndexOfPatientNamePrefix);
              }
              final String _tmpSex;
              if (_cursor.isNull(_cursorIndexOfPatientSex)) {
                _tmpSex = null;
              } else {
                _tmpSex = _cursor.getString(_cursorIndexOfPatientSex);
              }
              final String _tmpBirthDate;
              if (_cursor.isNull(_cursorIndexOfPatientBirthDate)) {
                _tmpBirthDate = null;
              } else {
                _tmpBirthDate = _cursor.getString(_cursorIndexOfPatientBirthDate);
              }
              final Long _tmpLastEventDate;
              if (_cursor.isNull(_cursorIndexOfPatientLastEventDate)) {
                _tmpLastEventDate = null;
              } else {
                _tmpLastEventDate = _cursor.getLong(_cursorIndexOfPatientLastEventDate);
              }
              final Integer _tmpAge;
              if (_cursor.isNull(_cursorIndexOfPatientAge)) {
                _tmpAge = null;
              } else {
                _tmpAge = _cursor.getInt(_cursorIndexOfPatientAge);
              }
              final String _tmpVipStatus;
              if (_cursor.isNull(_cursorIndexOfPatientVipStatus)) {
                _tmpVipStatus = null;
              } else {
                _tmpVipStatus = _cursor.getString(_cursorIndexOfPatientVipStatus);
              }
              final Long _tmpLastWoundActivityDate;
              if (_cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)) {
                _tmpLastWoundActivityDate = null;
              } else {
                _tmpLastWoundActivityDate = _cursor.getLong(_cursorIndexOfPatientLastWoundActivityDate);
              }
              // The patient constructor arguments are in the same order as in the list read.
              _tmpPatient = new PatientModel(_tmpTordetecPatientId,_tmpExtPatientId,_tmpIntPatientId,_tmpVisits,_tmpFamilyName,_tmpGivenName,_tmpMiddleName,_tmpNamePrefix,_tmpSex,_tmpBirthDate,_tmpLastEventDate,_tmpAge,_tmpVipStatus,_tmpLastWoundActivityDate);
            }
            final VisitModel _tmpSelectedVisit;
            // The selected visit is null only when every one of its 19 columns, facility groups
            // included, is NULL.
            if (_cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)
                && _cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)
                && _cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitStatus)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
              _tmpSelectedVisit = null;
            } else {
              final Integer _tmpTordetecVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)) {
                _tmpTordetecVisitId = null;
              } else {
                _tmpTordetecVisitId = _cursor.getInt(_cursorIndexOfCurrentVisitTordetecVisitId);
              }
              final String _tmpVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitVisitId)) {
                _tmpVisitId = null;
              } else {
                _tmpVisitId = _cursor.getString(_cursorIndexOfCurrentVisitVisitId);
              }
              final String _tmpAlternateVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)) {
                _tmpAlternateVisitId = null;
              } else {
                _tmpAlternateVisitId = _cursor.getString(_cursorIndexOfCurrentVisitAlternateVisitId);
              }
              final String _tmpPatientClass;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)) {
                _tmpPatientClass = null;
              } else {
                _tmpPatientClass = _cursor.getString(_cursorIndexOfCurrentVisitPatientClass);
              }
              final String _tmpAdmissionType;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)) {
                _tmpAdmissionType = null;
              } else {
                _tmpAdmissionType = _cursor.getString(_cursorIndexOfCurrentVisitAdmissionType);
              }
              final String _tmpAdmitDate;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)) {
                _tmpAdmitDate = null;
              } else {
                _tmpAdmitDate = _cursor.getString(_cursorIndexOfCurrentVisitAdmitDate);
              }
              final String _tmpDischargeDate;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)) {
                _tmpDischargeDate = null;
              } else {
                _tmpDischargeDate = _cursor.getString(_cursorIndexOfCurrentVisitDischargeDate);
              }
              final String _tmpBarcodeId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)) {
                _tmpBarcodeId = null;
              } else {
                _tmpBarcodeId = _cursor.getString(_cursorIndexOfCurrentVisitBarcodeId);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfCurrentVisitStatus);
              }
              final VisitModel.ServiceFacility _tmpServiceFacility;
              // The service facility is built if any of columns serviceFacility_code to
              // serviceFacility_name is non-NULL.
              if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)) {
                _tmpServiceFacility = null;
              } else {
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityCode);
                }
                final String _tmpOuCategory;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)) {
                  _tmpOuCategory = null;
                } else {
                  _tmpOuCategory = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuCategory);
                }
                final String _tmpOuName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)) {
                  _tmpOuName = null;
                } else {
                  _tmpOuName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuName);
                }
                final String _tmpOuAddName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)) {
                  _tmpOuAddName = null;
                } else {
                  _tmpOuAddName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuAddName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityName);
                }
                _tmpServiceFacility = new VisitModel.ServiceFacility(_tmpCode,_tmpOuCategory,_tmpOuName,_tmpOuAddName,_tmpName);
              }
              final VisitModel.ServiceFacility _tmpPointOfCare;
              // The point of care is built if any of its five columns is non-NULL.
              if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                _tmpPointOfCare = null;
              } else {
                final String _tmpCode_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)) {
                  _tmpCode_1 = null;
                } else {
                  _tmpCode_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareCode);
                }
                final String _tmpOuCategory_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)) {
                  _tmpOuCategory_1 = null;
                } else {
                  _tmpOuCategory_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuCategory);
                }
                final String _tmpOuName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)) {
                  _tmpOuName_1 = null;
                } else {
                  _tmpOuName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuName);
                }
                final String _tmpOuAddName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)) {
                  _tmpOuAddName_1 = null;
                } else {
                  _tmpOuAddName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuAddName);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareName);
                }
                _tmpPointOfCare = new VisitModel.ServiceFacility(_tmpCode_1,_tmpOuCategory_1,_tmpOuName_1,_tmpOuAddName_1,_tmpName_1);
              }
              // The facilities go in at argument positions five and six, as in the list read.
              _tmpSelectedVisit = new VisitModel(_tmpTordetecVisitId,_tmpVisitId,_tmpAlternateVisitId,_tmpPatientClass,_tmpServiceFacility,_tmpPointOfCare,_tmpAdmissionType,_tmpAdmitDate,_tmpDischargeDate,_tmpBarcodeId,_tmpStatus);
            }
            // The assessment is filled through setters, starting with the primitive id.
            _item = new AssessmentEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Integer _tmpWoundId;
            if (_cursor.isNull(_cursorIndexOfWoundId)) {
              _tmpWoundId = null;
            } else {
              _tmpWoundId = _cursor.getInt(_cursorIndexOfWoundId);
            }
            _item.setWoundId(_tmpWoundId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpObservationJson;
            if (_cursor.isNull(_cursorIndexOfObservationJson)) {
              _tmpObservationJson = null;
            } else {
              _tmpObservationJson = _cursor.getString(_cursorIndexOfObservationJson);
            }
            _item.setObservationJson(_tmpObservationJson);
            final Integer _tmpTordetecGroupId;
            if (_cursor.isNull(_cursorIndexOfTordetecGroupId)) {
              _tmpTordetecGroupId = null;
            } else {
              _tmpTordetecGroupId = _cursor.getInt(_cursorIndexOfTordetecGroupId);
            }
            _item.setTordetecGroupId(_tmpTordetecGroupId);
            // NULL stays null, 0 is false and any other integer is true.
            final Boolean _tmpIsPublic;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            if (_tmp_1 == null) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _tmp_1 != 0;
            }
            _item.setPublic(_tmpIsPublic);
            final boolean _tmpIsDraft;
            final int _tmp_2;
            // Non-zero means draft, and there is no null branch.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDraft);
            _tmpIsDraft = _tmp_2 != 0;
            _item.setDraft(_tmpIsDraft);
            _item.setPatient(_tmpPatient);
            _item.setSelectedVisit(_tmpSelectedVisit);
          }
          // A NULL id or an unmapped id falls back to an empty list.
          ArrayList<MediaEntity> _tmpMediaCollection = null;
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
          }
          if (_tmpMediaCollection == null) {
            _tmpMediaCollection = new ArrayList<MediaEntity>();
          }
          // Built from the first row only; any further rows in the cursor are not read.
          _result = new AssessmentsWithMedia(_item,_tmpMediaCollection);
        } else {
          // No matching row: the method returns null instead of throwing, so callers must handle
          // null.
          _result = null;
        }
        // Committing an unchanged read simply ends the transaction cleanly before the value is
        // returned.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Close and release happen before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an Observable that runs the by-id read when subscribed and again whenever media_table
  // or assessment_entity changes, because both tables are registered for invalidation. The mapping
  // is identical to getAssessmentWithMediaByIdQuery.
  @Override
  public Observable<AssessmentsWithMedia> getAssessmentWithMediaByIdObserveQuery(
      final long assessmentId) {
    final String _sql = "SELECT * FROM assessment_entity WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens once, outside the callable. Every re-run reuses this bound statement, so the
    // id is fixed for the life of the Observable.
    _statement.bindLong(_argIndex, assessmentId);
    // The boolean asks RxRoom to run the callable in a transaction. The table array lists both
    // tables, so a media insert alone triggers a fresh emission.
    return RxRoom.createObservable(__db, true, new String[]{"media_table","assessment_entity"}, new Callable<AssessmentsWithMedia>() {
      @Override
      public AssessmentsWithMedia call() throws Exception {
        // Each invocation opens its own transaction for the query and the media fetch, so one
        // emission never mixes two database states.
        __db.beginTransaction();
        try {
          // The same statement object is queried on every run; its binding from construction time
          // stays in place.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "wound_id");
            final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
            final int _cursorIndexOfObservationJson = CursorUtil.getColumnIndexOrThrow(_cursor, "observation_json");
            final int _cursorIndexOfTordetecGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_group");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
            final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
            final int _cursorIndexOfPatientTordetecPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "tordetecPatientId");
            final int _cursorIndexOfPatientExtPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPatientId");
            final int _cursorIndexOfPatientIntPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "intPatientId");
            final int _cursorIndexOfPatientVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
            final int _cursorIndexOfPatientFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
            final int _cursorIndexOfPatientGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "givenName");
            final int _cursorIndexOfPatientMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
            final int _cursorIndexOfPatientNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "namePrefix");
            final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfPatientBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            final int _cursorIndexOfPatientLastEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventDate");
            final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfPatientVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vipStatus");
            final int _cursorIndexOfPatientLastWoundActivityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWoundActivityDate");
            final int _cursorIndexOfCurrentVisitTordetecVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "tordetecVisitId");
            final int _cursorIndexOfCurrentVisitVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
            final int _cursorIndexOfCurrentVisitAlternateVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateVisitId");
            final int _cursorIndexOfCurrentVisitPatientClass = CursorUtil.getColumnIndexOrThrow(_cursor, "patientClass");
            final int _cursorIndexOfCurrentVisitAdmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionType");
            final int _cursorIndexOfCurrentVisitAdmitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "admitDate");
            final int _cursorIndexOfCurrentVisitDischargeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeDate");
            final int _cursorIndexOfCurrentVisitBarcodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeId");
            final int _cursorIndexOfCurrentVisitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCurrentVisitServiceFacilityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_code");
            final int _cursorIndexOfCurrentVisitServiceFacilityOuCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouCategory");
            final int _cursorIndexOfCurrentVisitServiceFacilityOuName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouName");
            final int _cursorIndexOfCurrentVisitServiceFacilityOuAddName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouAddName");
            final int _cursorIndexOfCurrentVisitServiceFacilityName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_name");
            final int _cursorIndexOfCurrentVisitPointOfCareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_code");
            final int _cursorIndexOfCurrentVisitPointOfCareOuCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouCategory");
            final int _cursorIndexOfCurrentVisitPointOfCareOuName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouName");
            final int _cursorIndexOfCurrentVisitPointOfCareOuAddName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouAddName");
            final int _cursorIndexOfCurrentVisitPointOfCareName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_name");
            // A new map is built per run, so media lists from an earlier emission are never reused
            // or mutated.
            final LongSparseArray<ArrayList<MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<MediaEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_cursor.isNull(_cursorIndexOfId)) {
                ArrayList<MediaEntity> _tmpMediaRelation = _collectionMedia.get(_tmpKey);
                if (_tmpMediaRelation == null) {
                  _tmpMediaRelation = new ArrayList<MediaEntity>();
                  _collectionMedia.put(_tmpKey, _tmpMediaRelation);
                }
              }
            }
            // Rewinds so that moveToFirst starts from a clean position after the gathering pass.
            _cursor.moveToPosition(-1);
            // Fills this run's lists within this run's transaction.
            __fetchRelationshipmediaTableAsioTordetecTordetecWoundOnPremiseDataPojoImageEntityMediaEntity(_collectionMedia);
            final AssessmentsWithMedia _result;
            // An empty result makes the callable return null for this run.
            if(_cursor.moveToFirst()) {
              final AssessmentEntity _item;
              // Same 40-column all-NULL test; only a row with no non-NULL value gives a null
              // entity.
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfWoundId)
                  && _cursor.isNull(_cursorIndexOfRemoteId)
                  && _cursor.isNull(_cursorIndexOfObservationJson)
                  && _cursor.isNull(_cursorIndexOfTordetecGroupId)
                  && _cursor.isNull(_cursorIndexOfIsPublic)
                  && _cursor.isNull(_cursorIndexOfIsDraft)
                  && _cursor.isNull(_cursorIndexOfPatientTordetecPatientId)
                  && _cursor.isNull(_cursorIndexOfPatientExtPatientId)
                  && _cursor.isNull(_cursorIndexOfPatientIntPatientId)
                  && _cursor.isNull(_cursorIndexOfPatientVisits)
                  && _cursor.isNull(_cursorIndexOfPatientFamilyName)
                  && _cursor.isNull(_cursorIndexOfPatientGivenName)
                  && _cursor.isNull(_cursorIndexOfPatientMiddleName)
                  && _cursor.isNull(_cursorIndexOfPatientNamePrefix)
                  && _cursor.isNull(_cursorIndexOfPatientSex)
                  && _cursor.isNull(_cursorIndexOfPatientBirthDate)
                  && _cursor.isNull(_cursorIndexOfPatientLastEventDate)
                  && _cursor.isNull(_cursorIndexOfPatientAge)
                  && _cursor.isNull(_cursorIndexOfPatientVipStatus)
                  && _cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitVisitId)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitStatus)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                _item = null;
              } else {
                final PatientModel _tmpPatient;
                // The patient is rebuilt only when at least one of its 14 columns holds a value.
                if (_cursor.isNull(_cursorIndexOfPatientTordetecPatientId)
                    && _cursor.isNull(_cursorIndexOfPatientExtPatientId)
                    && _cursor.isNull(_cursorIndexOfPatientIntPatientId)
                    && _cursor.isNull(_cursorIndexOfPatientVisits)
                    && _cursor.isNull(_cursorIndexOfPatientFamilyName)
                    && _cursor.isNull(_cursorIndexOfPatientGivenName)
                    && _cursor.isNull(_cursorIndexOfPatientMiddleName)
                    && _cursor.isNull(_cursorIndexOfPatientNamePrefix)
                    && _cursor.isNull(_cursorIndexOfPatientSex)
                    && _cursor.isNull(_cursorIndexOfPatientBirthDate)
                    && _cursor.isNull(_cursorIndexOfPatientLastEventDate)
                    && _cursor.isNull(_cursorIndexOfPatientAge)
                    && _cursor.isNull(_cursorIndexOfPatientVipStatus)
                    && _cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)) {
                  _tmpPatient = null;
                } else {
                  final Integer _tmpTordetecPatientId;
                  if (_cursor.isNull(_cursorIndexOfPatientTordetecPatientId)) {
                    _tmpTordetecPatientId = null;
                  } else {
                    _tmpTordetecPatientId = _cursor.getInt(_cursorIndexOfPatientTordetecPatientId);
                  }
                  final String _tmpExtPatientId;
                  if (_cursor.isNull(_cursorIndexOfPatientExtPatientId)) {
                    _tmpExtPatientId = null;
                  } else {
                    _tmpExtPatientId = _cursor.getString(_cursorIndexOfPatientExtPatientId);
                  }
                  final String _tmpIntPatientId;
                  if (_cursor.isNull(_cursorIndexOfPatientIntPatientId)) {
                    _tmpIntPatientId = null;
                  } else {
                    _tmpIntPatientId = _cursor.getString(_cursorIndexOfPatientIntPatientId);
                  }
                  final List<VisitModel> _tmpVisits;
                  final String _tmp;
                  if (_cursor.isNull(_cursorIndexOfPatientVisits)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getString(_cursorIndexOfPatientVisits);
                  }
                  // The converter decides what a NULL visits column becomes.
                  _tmpVisits = __converter.toVisitModelList(_tmp);
                  final String _tmpFamilyName;
                  if (_cursor.isNull(_cursorIndexOfPatientFamilyName)) {
                    _tmpFamilyName = null;
                  } else {
                    _tmpFamilyName = _cursor.getString(_cursorIndexOfPatientFamilyName);
                  }
                  final String _tmpGivenName;
                  if (_cursor.isNull(_cursorIndexOfPatientGivenName)) {
                    _tmpGivenName = null;
                  } else {
                    _tmpGivenName = _cursor.getString(_cursorIndexOfPatientGivenName);
                  }
                  final String _tmpMiddleName;
                  if (_cursor.isNull(_cursorIndexOfPatientMiddleName)) {
                    _tmpMiddleName = null;
                  } else {
                    _tmpMiddleName = _cursor.getString(_cursorIndexOfPatientMiddleName);
                  }
                  final String _tmpNamePrefix;
                  if (_cursor.isNull(_cursorIndexOfPatientNamePrefix)) {
                    _tmpNamePrefix = null;
                  } else {
                    _tmpNamePrefix = _cursor.getString(_cursorIndexOfPatientNamePrefix);
                  }
                  final String _tmpSex;
                  if (_cursor.isNull(_cursorIndexOfPatientSex)) {
                    _tmpSex = null;
                  } else {
                    _tmpSex = _cursor.getString(_cursorIndexOfPatientSex);
                  }
                  final String _tmpBirthDate;
                  if (_cursor.isNull(_cursorIndexOfPatientBirthDate)) {
                    _tmpBirthDate = null;
                  } else {
                    _tmpBirthDate = _cursor.getString(_cursorIndexOfPatientBirthDate);
                  }
                  final Long _tmpLastEventDate;
                  if (_cursor.isNull(_cursorIndexOfPatientLastEventDate)) {
                    _tmpLastEventDate = null;
                  } else {
                    _tmpLastEventDate = _cursor.getLong(_cursorIndexOfPatientLastEventDate);
                  }
                  final Integer _tmpAge;
                  if (_cursor.isNull(_cursorIndexOfPatientAge)) {
                    _tmpAge = null;
                  } else {
                    _tmpAge = _cursor.getInt(_cursorIndexOfPatientAge);
                  }
                  final String _tmpVipStatus;
                  if (_cursor.isNull(_cursorIndexOfPatientVipStatus)) {
                    _tmpVipStatus = null;
                  } else {
                    _tmpVipStatus = _cursor.getString(_cursorIndexOfPatientVipStatus);
                  }
                  final Long _tmpLastWoundActivityDate;
                  if (_cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)) {
                    _tmpLastWoundActivityDate = null;
                  } else {
                    _tmpLastWoundActivityDate = _cursor.getLong(_cursorIndexOfPatientLastWoundActivityDate);
                  }
                  _tmpPatient = new PatientModel(_tmpTordetecPatientId,_tmpExtPatientId,_tmpIntPatientId,_tmpVisits,_tmpFamilyName,_tmpGivenName,_tmpMiddleName,_tmpNamePrefix,_tmpSex,_tmpBirthDate,_tmpLastEventDate,_tmpAge,_tmpVipStatus,_tmpLastWoundActivityDate);
                }
                final VisitModel _tmpSelectedVisit;
                // The visit group, facilities included, is null only when all 19 columns are NULL.
                if (_cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitVisitId)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitStatus)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
                    && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                  _tmpSelectedVisit = null;
                } else {
                  final Integer _tmpTordetecVisitId;
                  if (_cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)) {
                    _tmpTordetecVisitId = null;
                  } else {
                    _tmpTordetecVisitId = _cursor.getInt(_cursorIndexOfCurrentVisitTordetecVisitId);
                  }
                  final String _tmpVisitId;
                  if (_cursor.isNull(_cursorIndexOfCurrentVisitVisitId)) {
                    _tmpVisitId = null;
                  } else {
                    _tmpVisitId = _cursor.getString(_cursorIndexOfCurrentVisitVisitId);
                  }
                  final String _tmpAlternateVisitId;
                  if (_cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)) {
                    _tmpAlternateVisitId = null;
                  } else {
                    _tmpAlternateVisitId = _cursor.getString(_cursorIndexOfCurrentVisitAlternateVisitId);
                  }
                  final String _tmpPatientClass;
                  if (_cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)) {
                    _tmpPatientClass = null;
                  } else {
                    _tmpPatientClass = _cursor.getString(_cursorIndexOfCurrentVisitPatientClass);
                  }
                  final String _tmpAdmissionType;
                  if (_cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)) {
                    _tmpAdmissionType = null;
                  } else {
                    _tmpAdmissionType = _cursor.getString(_cursorIndexOfCurrentVisitAdmissionType);
                  }
                  final String _tmpAdmitDate;
                  if (_cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)) {
                    _tmpAdmitDate = null;
                  } else {
                    _tmpAdmitDate = _cursor.getString(_cursorIndexOfCurrentVisitAdmitDate);
                  }
                  final String _tmpDischargeDate;
                  if (_cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)) {
                    _tmpDischargeDate = null;
                  } else {
                    _tmpDischargeDate = _cursor.getString(_cursorIndexOfCurrentVisitDischargeDate);
                  }
                  final String _tmpBarcodeId;
                  if (_cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)) {
                    _tmpBarcodeId = null;
                  } else {
                    _tmpBarcodeId = _cursor.getString(_cursorIndexOfCurrentVisitBarcodeId);
                  }
                  final String _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfCurrentVisitStatus)) {
                    _tmpStatus = null;
                  } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfCurrentVisitStatus);
                  }
                  final VisitModel.ServiceFacility _tmpServiceFacility;
                  // Service facility requires at least one of its five columns to be non-NULL.
                  if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
                      && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
                      && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
                      && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
                      && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)) {
                    _tmpServiceFacility = null;
                  } else {
                    final String _tmpCode;
                    if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)) {
                      _tmpCode = null;
                    } else {
                      _tmpCode = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityCode);
                    }
                    final String _tmpOuCategory;
                    if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)) {
                      _tmpOuCategory = null;
                    } else {
                      _tmpOuCategory = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuCategory);
                    }
                    final String _tmpOuName;
                    if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)) {
                      _tmpOuName = null;
                    } else {
                      _tmpOuName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuName);
                    }
                    final String _tmpOuAddName;
                    if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)) {
                      _tmpOuAddName = null;
                    } else {
                      _tmpOuAddName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuAddName);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)) {
                      _tmpName = null;
                    } else {
                      _tmpName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityName);
                    }
                    _tmpServiceFacility = new VisitModel.ServiceFacility(_tmpCode,_tmpOuCategory,_tmpOuName,_tmpOuAddName,_tmpName);
                  }
                  final VisitModel.ServiceFacility _tmpPointOfCare;
                  // Point of care is checked independently of the service facility.
                  if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
                      && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
                      && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
                      && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
                      && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                    _tmpPointOfCare = null;
                  } else {
                    final String _tmpCode_1;
                    if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)) {
                      _tmpCode_1 = null;
                    } else {
                      _tmpCode_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareCode);
                    }
                    final String _tmpOuCategory_1;
                    if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)) {
                      _tmpOuCategory_1 = null;
                    } else {
                      _tmpOuCategory_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuCategory);
                    }
                    final String _tmpOuName_1;
                    if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)) {
                      _tmpOuName_1 = null;
                    } else {
                      _tmpOuName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuName);
                    }
                    final String _tmpOuAddName_1;
                    if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)) {
                      _tmpOuAddName_1 = null;
                    } else {
                      _tmpOuAddName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuAddName);
                    }
                    final String _tmpName_1;
                    if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                      _tmpName_1 = null;
                    } else {
                      _tmpName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareName);
                    }
                    _tmpPointOfCare = new VisitModel.ServiceFacility(_tmpCode_1,_tmpOuCategory_1,_tmpOuName_1,_tmpOuAddName_1,_tmpName_1);
                  }
                  // The argument order puts the facilities before admissionType, not in column
                  // order.
                  _tmpSelectedVisit = new VisitModel(_tmpTordetecVisitId,_tmpVisitId,_tmpAlternateVisitId,_tmpPatientClass,_tmpServiceFacility,_tmpPointOfCare,_tmpAdmissionType,_tmpAdmitDate,_tmpDischargeDate,_tmpBarcodeId,_tmpStatus);
                }
                // Setter-based construction of the assessment, as in the other readers.
                _item = new AssessmentEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final Integer _tmpWoundId;
                if (_cursor.isNull(_cursorIndexOfWoundId)) {
                  _tmpWoundId = null;
                } else {
                  _tmpWoundId = _cursor.getInt(_cursorIndexOfWoundId);
                }
                _item.setWoundId(_tmpWoundId);
                final Long _tmpRemoteId;
                if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                  _tmpRemoteId = null;
                } else {
                  _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
                }
                _item.setRemoteId(_tmpRemoteId);
                final String _tmpObservationJson;
                if (_cursor.isNull(_cursorIndexOfObservationJson)) {
                  _tmpObservationJson = null;
                } else {
                  _tmpObservationJson = _cursor.getString(_cursorIndexOfObservationJson);
                }
                _item.setObservationJson(_tmpObservationJson);
                final Integer _tmpTordetecGroupId;
                if (_cursor.isNull(_cursorIndexOfTordetecGroupId)) {
                  _tmpTordetecGroupId = null;
                } else {
                  _tmpTordetecGroupId = _cursor.getInt(_cursorIndexOfTordetecGroupId);
                }
                _item.setTordetecGroupId(_tmpTordetecGroupId);
                final Boolean _tmpIsPublic;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsPublic)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
                }
                if (_tmp_1 == null) {
                  _tmpIsPublic = null;
                } else {
                  _tmpIsPublic = _tmp_1 != 0;
                }
                // Tri-state public flag: NULL, false for 0, true otherwise.
                _item.setPublic(_tmpIsPublic);
                final boolean _tmpIsDraft;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDraft);
                _tmpIsDraft = _tmp_2 != 0;
                // Draft flag: any non-zero integer is true.
                _item.setDraft(_tmpIsDraft);
                _item.setPatient(_tmpPatient);
                _item.setSelectedVisit(_tmpSelectedVisit);
              }
              // A missing or NULL id falls back to an empty media list.
              ArrayList<MediaEntity> _tmpMediaCollection = null;
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
              }
              if (_tmpMediaCollection == null) {
                _tmpMediaCollection = new ArrayList<MediaEntity>();
              }
              // A single result from the first row, with its media list attached.
              _result = new AssessmentsWithMedia(_item,_tmpMediaCollection);
            } else {
              _result = null;
            }
            // Commits this run's read transaction before the value is handed to RxRoom.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run. The statement stays acquired for later runs and
            // is released in finalize.
            _cursor.close();
          }
        } finally {
          // Ends the per-run transaction whether mapping succeeded or threw.
          __db.endTransaction();
        }
      }

      // Releases the pooled statement only when the callable object is garbage-collected, because
      // the statement is needed for every re-query while the Observable is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds an assessment by remote_id and returns it with its media, or null if none matches. If
  // several rows share the remote id, media are fetched for all of them, but only the first row
  // the cursor yields is returned; without ORDER BY, which row comes first is not fixed by the
  // query.
  @Override
  public AssessmentsWithMedia getAssessmentEntityByRemoteIdQuery(final long assessmentRemoteId) {
    final String _sql = "SELECT * FROM assessment_entity WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The remote id is bound as a long. A row whose remote_id is NULL never matches, since = with
    // NULL is never true in SQL.
    _statement.bindLong(_argIndex, assessmentRemoteId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside this method's transaction, like the other non-observable reads.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "wound_id");
        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
        final int _cursorIndexOfObservationJson = CursorUtil.getColumnIndexOrThrow(_cursor, "observation_json");
        final int _cursorIndexOfTordetecGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_group");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
        final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
        final int _cursorIndexOfPatientTordetecPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "tordetecPatientId");
        final int _cursorIndexOfPatientExtPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPatientId");
        final int _cursorIndexOfPatientIntPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "intPatientId");
        final int _cursorIndexOfPatientVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
        final int _cursorIndexOfPatientFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
        final int _cursorIndexOfPatientGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "givenName");
        final int _cursorIndexOfPatientMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
        final int _cursorIndexOfPatientNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "namePrefix");
        final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
        final int _cursorIndexOfPatientBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
        final int _cursorIndexOfPatientLastEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventDate");
        final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
        final int _cursorIndexOfPatientVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vipStatus");
        final int _cursorIndexOfPatientLastWoundActivityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWoundActivityDate");
        final int _cursorIndexOfCurrentVisitTordetecVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "tordetecVisitId");
        final int _cursorIndexOfCurrentVisitVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
        final int _cursorIndexOfCurrentVisitAlternateVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateVisitId");
        final int _cursorIndexOfCurrentVisitPatientClass = CursorUtil.getColumnIndexOrThrow(_cursor, "patientClass");
        final int _cursorIndexOfCurrentVisitAdmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionType");
        final int _cursorIndexOfCurrentVisitAdmitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "admitDate");
        final int _cursorIndexOfCurrentVisitDischargeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeDate");
        final int _cursorIndexOfCurrentVisitBarcodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeId");
        final int _cursorIndexOfCurrentVisitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfCurrentVisitServiceFacilityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_code");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouCategory");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouName");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuAddName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouAddName");
        final int _cursorIndexOfCurrentVisitServiceFacilityName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_name");
        final int _cursorIndexOfCurrentVisitPointOfCareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_code");
        final int _cursorIndexOfCurrentVisitPointOfCareOuCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouCategory");
        final int _cursorIndexOfCurrentVisitPointOfCareOuName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouName");
        final int _cursorIndexOfCurrentVisitPointOfCareOuAddName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouAddName");
        final int _cursorIndexOfCurrentVisitPointOfCareName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_name");
        // Every matched row's id is collected. With three rows sharing one remote id, three media
        // lists are loaded, though only the first row's list is returned.
        final LongSparseArray<ArrayList<MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<MediaEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_cursor.isNull(_cursorIndexOfId)) {
            ArrayList<MediaEntity> _tmpMediaRelation = _collectionMedia.get(_tmpKey);
            if (_tmpMediaRelation == null) {
              _tmpMediaRelation = new ArrayList<MediaEntity>();
              _collectionMedia.put(_tmpKey, _tmpMediaRelation);
            }
          }
        }
        // Rewinds before the relation fetch and the moveToFirst below.
        _cursor.moveToPosition(-1);
        // The lookup key here is the local id of each matched row, not the remote id used in the
        // WHERE clause.
        __fetchRelationshipmediaTableAsioTordetecTordetecWoundOnPremiseDataPojoImageEntityMediaEntity(_collectionMedia);
        final AssessmentsWithMedia _result;
        // False means no row carries this remote id, and the result becomes null.
        if(_cursor.moveToFirst()) {
          final AssessmentEntity _item;
          // The entity is null only for a row whose 40 columns are all NULL.
          if (_cursor.isNull(_cursorIndexOfId)
              && _cursor.isNull(_cursorIndexOfWoundId)
              && _cursor.isNull(_cursorIndexOfRemoteId)
              && _cursor.isNull(_cursorIndexOfObservationJson)
              && _cursor.isNull(_cursorIndexOfTordetecGroupId)
              && _cursor.isNull(_cursorIndexOfIsPublic)
              && _cursor.isNull(_cursorIndexOfIsDraft)
              && _cursor.isNull(_cursorIndexOfPatientTordetecPatientId)
              && _cursor.isNull(_cursorIndexOfPatientExtPatientId)
              && _cursor.isNull(_cursorIndexOfPatientIntPatientId)
              && _cursor.isNull(_cursorIndexOfPatientVisits)
              && _cursor.isNull(_cursorIndexOfPatientFamilyName)
              && _cursor.isNull(_cursorIndexOfPatientGivenName)
              && _cursor.isNull(_cursorIndexOfPatientMiddleName)
              && _cursor.isNull(_cursorIndexOfPatientNamePrefix)
              && _cursor.isNull(_cursorIndexOfPatientSex)
              && _cursor.isNull(_cursorIndexOfPatientBirthDate)
              && _cursor.isNull(_cursorIndexOfPatientLastEventDate)
              && _cursor.isNull(_cursorIndexOfPatientAge)
              && _cursor.isNull(_cursorIndexOfPatientVipStatus)
              && _cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitStatus)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
            _item = null;
          } else {
            final PatientModel _tmpPatient;
            // The same 14-column rule decides whether a patient object exists.
            if (_cursor.isNull(_cursorIndexOfPatientTordetecPatientId)
                && _cursor.isNull(_cursorIndexOfPatientExtPatientId)
                && _cursor.isNull(_cursorIndexOfPatientIntPatientId)
                && _cursor.isNull(_cursorIndexOfPatientVisits)
                && _cursor.isNull(_cursorIndexOfPatientFamilyName)
                && _cursor.isNull(_cursorIndexOfPatientGivenName)
                && _cursor.isNull(_cursorIndexOfPatientMiddleName)
                && _cursor.isNull(_cursorIndexOfPatientNamePrefix)
                && _cursor.isNull(_cursorIndexOfPatientSex)
                && _cursor.isNull(_cursorIndexOfPatientBirthDate)
                && _cursor.isNull(_cursorIndexOfPatientLastEventDate)
                && _cursor.isNull(_cursorIndexOfPatientAge)
                && _cursor.isNull(_cursorIndexOfPatientVipStatus)
                && _cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)) {
              _tmpPatient = null;
            } else {
              final Integer _tmpTordetecPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientTordetecPatientId)) {
                _tmpTordetecPatientId = null;
              } else {
                _tmpTordetecPatientId = _cursor.getInt(_cursorIndexOfPatientTordetecPatientId);
              }
              final String _tmpExtPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientExtPatientId)) {
                _tmpExtPatientId = null;
              } else {
                _tmpExtPatientId = _cursor.getString(_cursorIndexOfPatientExtPatientId);
              }
              final String _tmpIntPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientIntPatientId)) {
                _tmpIntPatientId = null;
              } else {
                _tmpIntPatientId = _cursor.getString(_cursorIndexOfPatientIntPatientId);
              }
              final List<VisitModel> _tmpVisits;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfPatientVisits)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfPatientVisits);
              }
              // The visit list text is decoded by the shared converter.
              _tmpVisits = __converter.toVisitModelList(_tmp);
              final String _tmpFamilyName;
              if (_cursor.isNull(_cursorIndexOfPatientFamilyName)) {
                _tmpFamilyName = null;
              } else {
                _tmpFamilyName = _cursor.getString(_cursorIndexOfPatientFamilyName);
              }
              final String _tmpGivenName;
              if (_cursor.isNull(_cursorIndexOfPatientGivenName)) {
                _tmpGivenName = null;
              } else {
                _tmpGivenName = _cursor.getString(_cursorIndexOfPatientGivenName);
              }
              final String _tmpMiddleName;
              if (_cursor.isNull(_cursorIndexOfPatientMiddleName)) {
                _tmpMiddleName = null;
              } else {
                _tmpMiddleName = _cursor.getString(_cursorIndexOfPatientMiddleName);
              }
              final String _tmpNamePrefix;
              if (_cursor.isNull(_cursorIndexOfPatientNamePrefix)) {
                _tmpNamePrefix = null;
              } else {
                _tmpNamePrefix = _cursor.getString(_cursorIndexOfPatientNamePrefix);
              }
              final String _tmpSex;
              if (_cursor.isNull(_cursorIndexOfPatientSex)) {
                _tmpSex = null;
              } else {
                _tmpSex = _cursor.getString(_cursorIndexOfPatientSex);
              }
              final String _tmpBirthDate;
              if (_cursor.isNull(_cursorIndexOfPatientBirthDate)) {
                _tmpBirthDate = null;
              } else {
                _tmpBirthDate = _cursor.getString(_cursorIndexOfPatientBirthDate);
              }
              final Long _tmpLastEventDate;
              if (_cursor.isNull(_cursorIndexOfPatientLastEventDate)) {
                _tmpLastEventDate = null;
              } else {
                _tmpLastEventDate = _cursor.getLong(_cursorIndexOfPatientLastEventDate);
              }
              final Integer _tmpAge;
              if (_cursor.isNull(_cursorIndexOfPatientAge)) {
                _tmpAge = null;
              } else {
                _tmpAge = _cursor.getInt(_cursorIndexOfPatientAge);
              }
              final String _tmpVipStatus;
              if (_cursor.isNull(_cursorIndexOfPatientVipStatus)) {
                _tmpVipStatus = null;
              } else {
                _tmpVipStatus = _cursor.getString(_cursorIndexOfPatientVipStatus);
              }
              final Long _tmpLastWoundActivityDate;
              if (_cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)) {
                _tmpLastWoundActivityDate = null;
              } else {
                _tmpLastWoundActivityDate = _cursor.getLong(_cursorIndexOfPatientLastWoundActivityDate);
              }
              _tmpPatient = new PatientModel(_tmpTordetecPatientId,_tmpExtPatientId,_tmpIntPatientId,_tmpVisits,_tmpFamilyName,_tmpGivenName,_tmpMiddleName,_tmpNamePrefix,_tmpSex,_tmpBirthDate,_tmpLastEventDate,_tmpAge,_tmpVipStatus,_tmpLastWoundActivityDate);
            }
            final VisitModel _tmpSelectedVisit;
            // The selected visit exists if any of its 19 columns is non-NULL.
            if (_cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)
                && _cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)
                && _cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitStatus)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
              _tmpSelectedVisit = null;
            } else {
              final Integer _tmpTordetecVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)) {
                _tmpTordetecVisitId = null;
              } else {
                _tmpTordetecVisitId = _cursor.getInt(_cursorIndexOfCurrentVisitTordetecVisitId);
              }
              final String _tmpVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitVisitId)) {
                _tmpVisitId = null;
              } else {
                _tmpVisitId = _cursor.getString(_cursorIndexOfCurrentVisitVisitId);
              }
              final String _tmpAlternateVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)) {
                _tmpAlternateVisitId = null;
              } else {
                _tmpAlternateVisitId = _cursor.getString(_cursorIndexOfCurrentVisitAlternateVisitId);
              }
              final String _tmpPatientClass;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)) {
                _tmpPatientClass = null;
              } else {
                _tmpPatientClass = _cursor.getString(_cursorIndexOfCurrentVisitPatientClass);
              }
              final String _tmpAdmissionType;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)) {
                _tmpAdmissionType = null;
              } else {
                _tmpAdmissionType = _cursor.getString(_cursorIndexOfCurrentVisitAdmissionType);
              }
              final String _tmpAdmitDate;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)) {
                _tmpAdmitDate = null;
              } else {
                _tmpAdmitDate = _cursor.getString(_cursorIndexOfCurrentVisitAdmitDate);
              }
              final String _tmpDischargeDate;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)) {
                _tmpDischargeDate = null;
              } else {
                _tmpDischargeDate = _cursor.getString(_cursorIndexOfCurrentVisitDischargeDate);
              }
              final String _tmpBarcodeId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)) {
                _tmpBarcodeId = null;
              } else {
                _tmpBarcodeId = _cursor.getString(_cursorIndexOfCurrentVisitBarcodeId);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfCurrentVisitStatus);
              }
              final VisitModel.ServiceFacility _tmpServiceFacility;
              // Five-column test for the service facility.
              if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)) {
                _tmpServiceFacility = null;
              } else {
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityCode);
                }
                final String _tmpOuCategory;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)) {
                  _tmpOuCategory = null;
                } else {
                  _tmpOuCategory = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuCategory);
                }
                final String _tmpOuName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)) {
                  _tmpOuName = null;
                } else {
                  _tmpOuName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuName);
                }
                final String _tmpOuAddName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)) {
                  _tmpOuAddName = null;
                } else {
                  _tmpOuAddName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuAddName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityName);
                }
                _tmpServiceFacility = new VisitModel.ServiceFacility(_tmpCode,_tmpOuCategory,_tmpOuName,_tmpOuAddName,_tmpName);
              }
              final VisitModel.ServiceFacility _tmpPointOfCare;
              // Five-column test for the point of care.
              if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                _tmpPointOfCare = null;
              } else {
                final String _tmpCode_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)) {
                  _tmpCode_1 = null;
                } else {
                  _tmpCode_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareCode);
                }
                final String _tmpOuCategory_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)) {
                  _tmpOuCategory_1 = null;
                } else {
                  _tmpOuCategory_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuCategory);
                }
                final String _tmpOuName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)) {
                  _tmpOuName_1 = null;
                } else {
                  _tmpOuName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuName);
                }
                final String _tmpOuAddName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)) {
                  _tmpOuAddName_1 = null;
                } else {
                  _tmpOuAddName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuAddName);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareName);
                }
                _tmpPointOfCare = new VisitModel.ServiceFacility(_tmpCode_1,_tmpOuCategory_1,_tmpOuName_1,_tmpOuAddName_1,_tmpName_1);
              }
              _tmpSelectedVisit = new VisitModel(_tmpTordetecVisitId,_tmpVisitId,_tmpAlternateVisitId,_tmpPatientClass,_tmpServiceFacility,_tmpPointOfCare,_tmpAdmissionType,_tmpAdmitDate,_tmpDischargeDate,_tmpBarcodeId,_tmpStatus);
            }
            // The assessment is rebuilt with setters from the first row.
            _item = new AssessmentEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Integer _tmpWoundId;
            if (_cursor.isNull(_cursorIndexOfWoundId)) {
              _tmpWoundId = null;
            } else {
              _tmpWoundId = _cursor.getInt(_cursorIndexOfWoundId);
            }
            _item.setWoundId(_tmpWoundId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpObservationJson;
            if (_cursor.isNull(_cursorIndexOfObservationJson)) {
              _tmpObservationJson = null;
            } else {
              _tmpObservationJson = _cursor.getString(_cursorIndexOfObservationJson);
            }
            _item.setObservationJson(_tmpObservationJson);
            final Integer _tmpTordetecGroupId;
            if (_cursor.isNull(_cursorIndexOfTordetecGroupId)) {
              _tmpTordetecGroupId = null;
            } else {
              _tmpTordetecGroupId = _cursor.getInt(_cursorIndexOfTordetecGroupId);
            }
            _item.setTordetecGroupId(_tmpTordetecGroupId);
            // is_public is restored tri-state, as in the other readers.
            final Boolean _tmpIsPublic;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            if (_tmp_1 == null) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _tmp_1 != 0;
            }
            _item.setPublic(_tmpIsPublic);
            final boolean _tmpIsDraft;
            final int _tmp_2;
            // is_draft is read as an int, and non-zero means true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDraft);
            _tmpIsDraft = _tmp_2 != 0;
            _item.setDraft(_tmpIsDraft);
            _item.setPatient(_tmpPatient);
            _item.setSelectedVisit(_tmpSelectedVisit);
          }
          // The media list is taken by local id, with an empty list when absent.
          ArrayList<MediaEntity> _tmpMediaCollection = null;
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
          }
          if (_tmpMediaCollection == null) {
            _tmpMediaCollection = new ArrayList<MediaEntity>();
          }
          // Wraps the first row's assessment and media; later rows are not mapped.
          _result = new AssessmentsWithMedia(_item,_tmpMediaCollection);
        } else {
          // No matching remote id yields null.
          _result = null;
        }
        // Marks the read successful so the transaction closes without a rollback.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Frees cursor and statement before the transaction ends.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns assessments that own at least one media row whose upload_state differs from state,
  // each with all its media. Example with state 2: an assessment whose media states are 2, 2 and 1
  // counts 1 and is included. One with only 2s counts 0 and is left out, as is any assessment with
  // no media at all.
  @Override
  public List<AssessmentsWithMedia> getAssessmentsWithNonUploadedMediaQuery(final int state) {
    // The correlated subquery runs per assessment row and counts that assessment's media whose
    // stored integer differs from state. state must be an integer as written by
    // MediaState.Converter.fromState for the comparison to mean anything.
    final String _sql = "SELECT * FROM assessment_entity WHERE (SELECT COUNT(*) FROM media_table WHERE assessment_entity.id = media_table.assessment_id AND media_table.upload_state <> ?) > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Filtered query and media fetch share one transaction, so the filter result and the lists
      // agree.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "wound_id");
        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
        final int _cursorIndexOfObservationJson = CursorUtil.getColumnIndexOrThrow(_cursor, "observation_json");
        final int _cursorIndexOfTordetecGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_group");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
        final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
        final int _cursorIndexOfPatientTordetecPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "tordetecPatientId");
        final int _cursorIndexOfPatientExtPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "extPatientId");
        final int _cursorIndexOfPatientIntPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "intPatientId");
        final int _cursorIndexOfPatientVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
        final int _cursorIndexOfPatientFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
        final int _cursorIndexOfPatientGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "givenName");
        final int _cursorIndexOfPatientMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
        final int _cursorIndexOfPatientNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "namePrefix");
        final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
        final int _cursorIndexOfPatientBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
        final int _cursorIndexOfPatientLastEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventDate");
        final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
        final int _cursorIndexOfPatientVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vipStatus");
        final int _cursorIndexOfPatientLastWoundActivityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWoundActivityDate");
        final int _cursorIndexOfCurrentVisitTordetecVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "tordetecVisitId");
        final int _cursorIndexOfCurrentVisitVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
        final int _cursorIndexOfCurrentVisitAlternateVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateVisitId");
        final int _cursorIndexOfCurrentVisitPatientClass = CursorUtil.getColumnIndexOrThrow(_cursor, "patientClass");
        final int _cursorIndexOfCurrentVisitAdmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionType");
        final int _cursorIndexOfCurrentVisitAdmitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "admitDate");
        final int _cursorIndexOfCurrentVisitDischargeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeDate");
        final int _cursorIndexOfCurrentVisitBarcodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeId");
        final int _cursorIndexOfCurrentVisitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfCurrentVisitServiceFacilityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_code");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouCategory");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouName");
        final int _cursorIndexOfCurrentVisitServiceFacilityOuAddName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_ouAddName");
        final int _cursorIndexOfCurrentVisitServiceFacilityName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFacility_name");
        final int _cursorIndexOfCurrentVisitPointOfCareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_code");
        final int _cursorIndexOfCurrentVisitPointOfCareOuCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouCategory");
        final int _cursorIndexOfCurrentVisitPointOfCareOuName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouName");
        final int _cursorIndexOfCurrentVisitPointOfCareOuAddName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_ouAddName");
        final int _cursorIndexOfCurrentVisitPointOfCareName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointOfCare_name");
        // Collects ids only of assessments that passed the subquery filter.
        final LongSparseArray<ArrayList<MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<MediaEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_cursor.isNull(_cursorIndexOfId)) {
            ArrayList<MediaEntity> _tmpMediaRelation = _collectionMedia.get(_tmpKey);
            if (_tmpMediaRelation == null) {
              _tmpMediaRelation = new ArrayList<MediaEntity>();
              _collectionMedia.put(_tmpKey, _tmpMediaRelation);
            }
          }
        }
        // Rewinds so the mapping loop sees every filtered row.
        _cursor.moveToPosition(-1);
        // The relation fetch does not repeat the upload_state filter, so the returned media lists
        // also include rows already at state. In the example above, all three media are returned,
        // not just the one with state 1.
        __fetchRelationshipmediaTableAsioTordetecTordetecWoundOnPremiseDataPojoImageEntityMediaEntity(_collectionMedia);
        // One result element per filtered row.
        final List<AssessmentsWithMedia> _result = new ArrayList<AssessmentsWithMedia>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AssessmentEntity _item;
          // The 40-column all-NULL rule applies as in the other readers.
          if (_cursor.isNull(_cursorIndexOfId)
              && _cursor.isNull(_cursorIndexOfWoundId)
              && _cursor.isNull(_cursorIndexOfRemoteId)
              && _cursor.isNull(_cursorIndexOfObservationJson)
              && _cursor.isNull(_cursorIndexOfTordetecGroupId)
              && _cursor.isNull(_cursorIndexOfIsPublic)
              && _cursor.isNull(_cursorIndexOfIsDraft)
              && _cursor.isNull(_cursorIndexOfPatientTordetecPatientId)
              && _cursor.isNull(_cursorIndexOfPatientExtPatientId)
              && _cursor.isNull(_cursorIndexOfPatientIntPatientId)
              && _cursor.isNull(_cursorIndexOfPatientVisits)
              && _cursor.isNull(_cursorIndexOfPatientFamilyName)
              && _cursor.isNull(_cursorIndexOfPatientGivenName)
              && _cursor.isNull(_cursorIndexOfPatientMiddleName)
              && _cursor.isNull(_cursorIndexOfPatientNamePrefix)
              && _cursor.isNull(_cursorIndexOfPatientSex)
              && _cursor.isNull(_cursorIndexOfPatientBirthDate)
              && _cursor.isNull(_cursorIndexOfPatientLastEventDate)
              && _cursor.isNull(_cursorIndexOfPatientAge)
              && _cursor.isNull(_cursorIndexOfPatientVipStatus)
              && _cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)
              && _cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)
              && _cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)
              && _cursor.isNull(_cursorIndexOfCurrentVisitStatus)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
              && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
            _item = null;
          } else {
            final PatientModel _tmpPatient;
            // Patient presence is decided by its 14 columns.
            if (_cursor.isNull(_cursorIndexOfPatientTordetecPatientId)
                && _cursor.isNull(_cursorIndexOfPatientExtPatientId)
                && _cursor.isNull(_cursorIndexOfPatientIntPatientId)
                && _cursor.isNull(_cursorIndexOfPatientVisits)
                && _cursor.isNull(_cursorIndexOfPatientFamilyName)
                && _cursor.isNull(_cursorIndexOfPatientGivenName)
                && _cursor.isNull(_cursorIndexOfPatientMiddleName)
                && _cursor.isNull(_cursorIndexOfPatientNamePrefix)
                && _cursor.isNull(_cursorIndexOfPatientSex)
                && _cursor.isNull(_cursorIndexOfPatientBirthDate)
                && _cursor.isNull(_cursorIndexOfPatientLastEventDate)
                && _cursor.isNull(_cursorIndexOfPatientAge)
                && _cursor.isNull(_cursorIndexOfPatientVipStatus)
                && _cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)) {
              _tmpPatient = null;
            } else {
              final Integer _tmpTordetecPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientTordetecPatientId)) {
                _tmpTordetecPatientId = null;
              } else {
                _tmpTordetecPatientId = _cursor.getInt(_cursorIndexOfPatientTordetecPatientId);
              }
              final String _tmpExtPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientExtPatientId)) {
                _tmpExtPatientId = null;
              } else {
                _tmpExtPatientId = _cursor.getString(_cursorIndexOfPatientExtPatientId);
              }
              final String _tmpIntPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientIntPatientId)) {
                _tmpIntPatientId = null;
              } else {
                _tmpIntPatientId = _cursor.getString(_cursorIndexOfPatientIntPatientId);
              }
              final List<VisitModel> _tmpVisits;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfPatientVisits)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfPatientVisits);
              }
              // The converter turns the visits text back into a list.
              _tmpVisits = __converter.toVisitModelList(_tmp);
              final String _tmpFamilyName;
              if (_cursor.isNull(_cursorIndexOfPatientFamilyName)) {
                _tmpFamilyName = null;
              } else {
                _tmpFamilyName = _cursor.getString(_cursorIndexOfPatientFamilyName);
              }
              final String _tmpGivenName;
              if (_cursor.isNull(_cursorIndexOfPatientGivenName)) {
                _tmpGivenName = null;
              } else {
                _tmpGivenName = _cursor.getString(_cursorIndexOfPatientGivenName);
              }
              final String _tmpMiddleName;
              if (_cursor.isNull(_cursorIndexOfPatientMiddleName)) {
                _tmpMiddleName = null;
              } else {
                _tmpMiddleName = _cursor.getString(_cursorIndexOfPatientMiddleName);
              }
              final String _tmpNamePrefix;
              if (_cursor.isNull(_cursorIndexOfPatientNamePrefix)) {
                _tmpNamePrefix = null;
              } else {
                _tmpNamePrefix = _cursor.getString(_cursorIndexOfPatientNamePrefix);
              }
              final String _tmpSex;
              if (_cursor.isNull(_cursorIndexOfPatientSex)) {
                _tmpSex = null;
              } else {
                _tmpSex = _cursor.getString(_cursorIndexOfPatientSex);
              }
              final String _tmpBirthDate;
              if (_cursor.isNull(_cursorIndexOfPatientBirthDate)) {
                _tmpBirthDate = null;
              } else {
                _tmpBirthDate = _cursor.getString(_cursorIndexOfPatientBirthDate);
              }
              final Long _tmpLastEventDate;
              if (_cursor.isNull(_cursorIndexOfPatientLastEventDate)) {
                _tmpLastEventDate = null;
              } else {
                _tmpLastEventDate = _cursor.getLong(_cursorIndexOfPatientLastEventDate);
              }
              final Integer _tmpAge;
              if (_cursor.isNull(_cursorIndexOfPatientAge)) {
                _tmpAge = null;
              } else {
                _tmpAge = _cursor.getInt(_cursorIndexOfPatientAge);
              }
              final String _tmpVipStatus;
              if (_cursor.isNull(_cursorIndexOfPatientVipStatus)) {
                _tmpVipStatus = null;
              } else {
                _tmpVipStatus = _cursor.getString(_cursorIndexOfPatientVipStatus);
              }
              final Long _tmpLastWoundActivityDate;
              if (_cursor.isNull(_cursorIndexOfPatientLastWoundActivityDate)) {
                _tmpLastWoundActivityDate = null;
              } else {
                _tmpLastWoundActivityDate = _cursor.getLong(_cursorIndexOfPatientLastWoundActivityDate);
              }
              _tmpPatient = new PatientModel(_tmpTordetecPatientId,_tmpExtPatientId,_tmpIntPatientId,_tmpVisits,_tmpFamilyName,_tmpGivenName,_tmpMiddleName,_tmpNamePrefix,_tmpSex,_tmpBirthDate,_tmpLastEventDate,_tmpAge,_tmpVipStatus,_tmpLastWoundActivityDate);
            }
            final VisitModel _tmpSelectedVisit;
            // Selected visit presence is decided by 19 columns.
            if (_cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)
                && _cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)
                && _cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)
                && _cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)
                && _cursor.isNull(_cursorIndexOfCurrentVisitStatus)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
                && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
              _tmpSelectedVisit = null;
            } else {
              final Integer _tmpTordetecVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitTordetecVisitId)) {
                _tmpTordetecVisitId = null;
              } else {
                _tmpTordetecVisitId = _cursor.getInt(_cursorIndexOfCurrentVisitTordetecVisitId);
              }
              final String _tmpVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitVisitId)) {
                _tmpVisitId = null;
              } else {
                _tmpVisitId = _cursor.getString(_cursorIndexOfCurrentVisitVisitId);
              }
              final String _tmpAlternateVisitId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAlternateVisitId)) {
                _tmpAlternateVisitId = null;
              } else {
                _tmpAlternateVisitId = _cursor.getString(_cursorIndexOfCurrentVisitAlternateVisitId);
              }
              final String _tmpPatientClass;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitPatientClass)) {
                _tmpPatientClass = null;
              } else {
                _tmpPatientClass = _cursor.getString(_cursorIndexOfCurrentVisitPatientClass);
              }
              final String _tmpAdmissionType;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAdmissionType)) {
                _tmpAdmissionType = null;
              } else {
                _tmpAdmissionType = _cursor.getString(_cursorIndexOfCurrentVisitAdmissionType);
              }
              final String _tmpAdmitDate;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitAdmitDate)) {
                _tmpAdmitDate = null;
              } else {
                _tmpAdmitDate = _cursor.getString(_cursorIndexOfCurrentVisitAdmitDate);
              }
              final String _tmpDischargeDate;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitDischargeDate)) {
                _tmpDischargeDate = null;
              } else {
                _tmpDischargeDate = _cursor.getString(_cursorIndexOfCurrentVisitDischargeDate);
              }
              final String _tmpBarcodeId;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitBarcodeId)) {
                _tmpBarcodeId = null;
              } else {
                _tmpBarcodeId = _cursor.getString(_cursorIndexOfCurrentVisitBarcodeId);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfCurrentVisitStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfCurrentVisitStatus);
              }
              final VisitModel.ServiceFacility _tmpServiceFacility;
              // Service facility presence is decided by its five columns.
              if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)) {
                _tmpServiceFacility = null;
              } else {
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityCode)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityCode);
                }
                final String _tmpOuCategory;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuCategory)) {
                  _tmpOuCategory = null;
                } else {
                  _tmpOuCategory = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuCategory);
                }
                final String _tmpOuName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuName)) {
                  _tmpOuName = null;
                } else {
                  _tmpOuName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuName);
                }
                final String _tmpOuAddName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityOuAddName)) {
                  _tmpOuAddName = null;
                } else {
                  _tmpOuAddName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityOuAddName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitServiceFacilityName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfCurrentVisitServiceFacilityName);
                }
                _tmpServiceFacility = new VisitModel.ServiceFacility(_tmpCode,_tmpOuCategory,_tmpOuName,_tmpOuAddName,_tmpName);
              }
              final VisitModel.ServiceFacility _tmpPointOfCare;
              // Point of care presence is decided by its own five columns.
              if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)
                  && _cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                _tmpPointOfCare = null;
              } else {
                final String _tmpCode_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareCode)) {
                  _tmpCode_1 = null;
                } else {
                  _tmpCode_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareCode);
                }
                final String _tmpOuCategory_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuCategory)) {
                  _tmpOuCategory_1 = null;
                } else {
                  _tmpOuCategory_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuCategory);
                }
                final String _tmpOuName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuName)) {
                  _tmpOuName_1 = null;
                } else {
                  _tmpOuName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuName);
                }
                final String _tmpOuAddName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareOuAddName)) {
                  _tmpOuAddName_1 = null;
                } else {
                  _tmpOuAddName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareOuAddName);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfCurrentVisitPointOfCareName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfCurrentVisitPointOfCareName);
                }
                _tmpPointOfCare = new VisitModel.ServiceFacility(_tmpCode_1,_tmpOuCategory_1,_tmpOuName_1,_tmpOuAddName_1,_tmpName_1);
              }
              _tmpSelectedVisit = new VisitModel(_tmpTordetecVisitId,_tmpVisitId,_tmpAlternateVisitId,_tmpPatientClass,_tmpServiceFacility,_tmpPointOfCare,_tmpAdmissionType,_tmpAdmitDate,_tmpDischargeDate,_tmpBarcodeId,_tmpStatus);
            }
            // The assessment is filled field by field through setters.
            _item = new AssessmentEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Integer _tmpWoundId;
            if (_cursor.isNull(_cursorIndexOfWoundId)) {
              _tmpWoundId = null;
            } else {
              _tmpWoundId = _cursor.getInt(_cursorIndexOfWoundId);
            }
            _item.setWoundId(_tmpWoundId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpObservationJson;
            if (_cursor.isNull(_cursorIndexOfObservationJson)) {
              _tmpObservationJson = null;
            } else {
              _tmpObservationJson = _cursor.getString(_cursorIndexOfObservationJson);
            }
            _item.setObservationJson(_tmpObservationJson);
            final Integer _tmpTordetecGroupId;
            if (_cursor.isNull(_cursorIndexOfTordetecGroupId)) {
              _tmpTordetecGroupId = null;
            } else {
              _tmpTordetecGroupId = _cursor.getInt(_cursorIndexOfTordetecGroupId);
            }
            _item.setTordetecGroupId(_tmpTordetecGroupId);
            // NULL stays null for is_public; 0 is false and anything else true.
            final Boolean _tmpIsPublic;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            if (_tmp_1 == null) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _tmp_1 != 0;
            }
            _item.setPublic(_tmpIsPublic);
            final boolean _tmpIsDraft;
            final int _tmp_2;
            // is_draft has no null branch, and non-zero means true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDraft);
            _tmpIsDraft = _tmp_2 != 0;
            _item.setDraft(_tmpIsDraft);
            _item.setPatient(_tmpPatient);
            _item.setSelectedVisit(_tmpSelectedVisit);
          }
          // The media list is found by id, with an empty list when absent.
          ArrayList<MediaEntity> _tmpMediaCollection = null;
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
          }
          if (_tmpMediaCollection == null) {
            _tmpMediaCollection = new ArrayList<MediaEntity>();
          }
          final AssessmentsWithMedia _tmp_3;
          _tmp_3 = new AssessmentsWithMedia(_item,_tmpMediaCollection);
          // Added even when the entity is null, keeping one element per row.
          _result.add(_tmp_3);
        }
        // Commits the read transaction before returning the list.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Releases cursor and statement before the transaction ends.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Body lives in MediaDao.DefaultImpls. This override passes this DAO as the receiver and returns
  // that result unchanged.
  @Override
  public AssessmentEntity getAssessmentByRemoteId(final long assessmentRemoteId) {
    return MediaDao.DefaultImpls.getAssessmentByRemoteId(this, assessmentRemoteId);
  }

  // Delegates to MediaDao.DefaultImpls with this DAO, with no transaction or mapping of its own.
  @Override
  public List<AssessmentEntity> getAssessmentsWithNonUploadedMedia() {
    return MediaDao.DefaultImpls.getAssessmentsWithNonUploadedMedia(this);
  }

  // Delegates to MediaDao.DefaultImpls. Any transaction covering several writes has to come from
  // that code, since this override opens none.
  @Override
  public long insertAssessmentWithMedia(final AssessmentEntity assessment) {
    return MediaDao.DefaultImpls.insertAssessmentWithMedia(this, assessment);
  }

  // Delegates to MediaDao.DefaultImpls with this DAO and the id unchanged.
  @Override
  public AssessmentEntity getAssessmentWithMediaById(final long assessmentId) {
    return MediaDao.DefaultImpls.getAssessmentWithMediaById(this, assessmentId);
  }

  // Returns whatever Observable MediaDao.DefaultImpls builds for this DAO and id.
  @Override
  public Observable<AssessmentEntity> getAssessmentWithMediaByIdObserve(final long assessmentId) {
    return MediaDao.DefaultImpls.getAssessmentWithMediaByIdObserve(this, assessmentId);
  }

  // Delegates the delete to MediaDao.DefaultImpls with this DAO; no statement runs in this
  // override itself.
  @Override
  public void deleteAssessmentWithMediaList(final AssessmentEntity assessment) {
    MediaDao.DefaultImpls.deleteAssessmentWithMediaList(this, assessment);
  }

  // Delegates to MediaDao.DefaultImpls with this DAO and the given media entity.
  @Override
  public void deleteDraftMedia(final MediaEntity mediaEntity) {
    MediaDao.DefaultImpls.deleteDraftMedia(this, mediaEntity);
  }

  // Reports no externally supplied type converters: the three converters this class uses are
  // created as its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the pre-created lists in _map with media rows whose assessment_id equals a key. It opens
  // no transaction of its own and relies on the caller's. Lists are appended to in place, so a key
  // with no media keeps its empty list.
  private void __fetchRelationshipmediaTableAsioTordetecTordetecWoundOnPremiseDataPojoImageEntityMediaEntity(
      final LongSparseArray<ArrayList<MediaEntity>> _map) {
    // An empty map returns before any SQL is built, leaving nothing to fill.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Copies keys and their existing list objects into chunks of at most MAX_BIND_PARAMETER_CNT,
      // recursing for each full chunk. With a limit of 999, 2,100 keys run as 999 and 999 inside
      // the loop, then the leftover 102 after it.
      LongSparseArray<ArrayList<MediaEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<MediaEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The value copied is the same ArrayList instance, so media added in the recursive call
        // land in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the chunk reaches the limit it is fetched at once, before any further key is
        // copied.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmediaTableAsioTordetecTordetecWoundOnPremiseDataPojoImageEntityMediaEntity(_tmpInnerMap);
          // Starts a new chunk map and resets the count for the next batch of keys.
          _tmpInnerMap = new LongSparseArray<ArrayList<MediaEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the remaining keys that did not fill a whole chunk. When the key count is an exact
      // multiple of the limit, _tmpIndex is 0 and nothing extra runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipmediaTableAsioTordetecTordetecWoundOnPremiseDataPojoImageEntityMediaEntity(_tmpInnerMap);
      }
      // Returns so that the unchunked query below does not run again over the full map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the 21 media columns in the same order the media insert binds them, filtered by an
    // IN list that is completed next.
    _stringBuilder.append("SELECT `id`,`assessment_id`,`frontend_id`,`local_path`,`remote_id`,`instance_number`,`metadata`,`upload_state`,`download_state`,`smallThumb_remoteId`,`smallThumb_localPath`,`smallThumb_downloadState`,`mediumThumb_remoteId`,`mediumThumb_localPath`,`mediumThumb_downloadState`,`largeThumb_remoteId`,`largeThumb_localPath`,`largeThumb_downloadState`,`iconThumb_remoteId`,`iconThumb_localPath`,`iconThumb_downloadState` FROM `media_table` WHERE `assessment_id` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key; for example, 3 keys give ?,?,? between the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, since the IN list is the query's only parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's index order starting at 1, so placeholder n holds keyAt(n-1).
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Queried without a new transaction; the caller's open transaction covers this read.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // assessment_id is located with the non-throwing lookup. If it is absent, the lists stay
      // empty and the method returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "assessment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAssessmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment_id");
      final int _cursorIndexOfFrontendId = CursorUtil.getColumnIndexOrThrow(_cursor, "frontend_id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfInstanceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_number");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_state");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "download_state");
      final int _cursorIndexOfRemoteId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "smallThumb_remoteId");
      final int _cursorIndexOfLocalPath_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "smallThumb_localPath");
      final int _cursorIndexOfDownloadState_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "smallThumb_downloadState");
      final int _cursorIndexOfRemoteId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumThumb_remoteId");
      final int _cursorIndexOfLocalPath_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumThumb_localPath");
      final int _cursorIndexOfDownloadState_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumThumb_downloadState");
      final int _cursorIndexOfRemoteId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "largeThumb_remoteId");
      final int _cursorIndexOfLocalPath_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "largeThumb_localPath");
      final int _cursorIndexOfDownloadState_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "largeThumb_downloadState");
      final int _cursorIndexOfRemoteId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "iconThumb_remoteId");
      final int _cursorIndexOfLocalPath_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "iconThumb_localPath");
      final int _cursorIndexOfDownloadState_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "iconThumb_downloadState");
      // Rows arrive in whatever order SQLite returns them, since the query has no ORDER BY, and
      // that order becomes the order within each list.
      while (_cursor.moveToNext()) {
        // A row with a NULL assessment_id cannot match any key and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // get returns null for an id not in this map, and such a row is not added anywhere.
        final ArrayList<MediaEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MediaEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpAssessmentId;
          // assessment_id is read again into the entity itself, so each MediaEntity carries the
          // key it was grouped under.
          _tmpAssessmentId = _cursor.getLong(_cursorIndexOfAssessmentId);
          final String _tmpFrontendId;
          if (_cursor.isNull(_cursorIndexOfFrontendId)) {
            _tmpFrontendId = null;
          } else {
            _tmpFrontendId = _cursor.getString(_cursorIndexOfFrontendId);
          }
          final String _tmpLocalPath;
          if (_cursor.isNull(_cursorIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
          }
          final Long _tmpRemoteId;
          if (_cursor.isNull(_cursorIndexOfRemoteId)) {
            _tmpRemoteId = null;
          } else {
            _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
          }
          final Integer _tmpInstanceNumber;
          if (_cursor.isNull(_cursorIndexOfInstanceNumber)) {
            _tmpInstanceNumber = null;
          } else {
            _tmpInstanceNumber = _cursor.getInt(_cursorIndexOfInstanceNumber);
          }
          final MediaModel.Metadata _tmpMetadata;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMetadata);
          }
          // Metadata always passes through the converter, including when the column is NULL.
          _tmpMetadata = __converter_1.toMetadata(_tmp);
          final MediaState _tmpUploadState;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfUploadState);
          // States are read with getInt and no null test, then mapped by toState. The upload
          // filter of the list query compares against these same integers.
          _tmpUploadState = __converter_2.toState(_tmp_1);
          final MediaState _tmpDownloadState;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadState);
          _tmpDownloadState = __converter_2.toState(_tmp_2);
          final Thumb _tmpSmallThumb;
          // A thumb is null only when all three of its columns are NULL. The insert writes exactly
          // that for a null thumb, and since a present thumb always stores a state, it reads back
          // non-null.
          if (_cursor.isNull(_cursorIndexOfRemoteId_1) && _cursor.isNull(_cursorIndexOfLocalPath_1) && _cursor.isNull(_cursorIndexOfDownloadState_1)) {
            _tmpSmallThumb = null;
          } else {
            final Long _tmpRemoteId_1;
            if (_cursor.isNull(_cursorIndexOfRemoteId_1)) {
              _tmpRemoteId_1 = null;
            } else {
              _tmpRemoteId_1 = _cursor.getLong(_cursorIndexOfRemoteId_1);
            }
            final String _tmpLocalPath_1;
            if (_cursor.isNull(_cursorIndexOfLocalPath_1)) {
              _tmpLocalPath_1 = null;
            } else {
              _tmpLocalPath_1 = _cursor.getString(_cursorIndexOfLocalPath_1);
            }
            final MediaState _tmpDownloadState_1;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDownloadState_1);
            // The thumb's state uses the same MediaState mapping as the media's own states.
            _tmpDownloadState_1 = __converter_2.toState(_tmp_3);
            _tmpSmallThumb = new Thumb(_tmpRemoteId_1,_tmpLocalPath_1,_tmpDownloadState_1);
          }
          final Thumb _tmpMediumThumb;
          // Medium thumb, read from the mediumThumb columns with the same three-NULL rule.
          if (_cursor.isNull(_cursorIndexOfRemoteId_2) && _cursor.isNull(_cursorIndexOfLocalPath_2) && _cursor.isNull(_cursorIndexOfDownloadState_2)) {
            _tmpMediumThumb = null;
          } else {
            final Long _tmpRemoteId_2;
            if (_cursor.isNull(_cursorIndexOfRemoteId_2)) {
              _tmpRemoteId_2 = null;
            } else {
              _tmpRemoteId_2 = _cursor.getLong(_cursorIndexOfRemoteId_2);
            }
            final String _tmpLocalPath_2;
            if (_cursor.isNull(_cursorIndexOfLocalPath_2)) {
              _tmpLocalPath_2 = null;
            } else {
              _tmpLocalPath_2 = _cursor.getString(_cursorIndexOfLocalPath_2);
            }
            final MediaState _tmpDownloadState_2;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDownloadState_2);
            _tmpDownloadState_2 = __converter_2.toState(_tmp_4);
            _tmpMediumThumb = new Thumb(_tmpRemoteId_2,_tmpLocalPath_2,_tmpDownloadState_2);
          }
          final Thumb _tmpLargeThumb;
          // Large thumb, read with the same three-NULL rule.
          if (_cursor.isNull(_cursorIndexOfRemoteId_3) && _cursor.isNull(_cursorIndexOfLocalPath_3) && _cursor.isNull(_cursorIndexOfDownloadState_3)) {
            _tmpLargeThumb = null;
          } else {
            final Long _tmpRemoteId_3;
            if (_cursor.isNull(_cursorIndexOfRemoteId_3)) {
              _tmpRemoteId_3 = null;
            } else {
              _tmpRemoteId_3 = _cursor.getLong(_cursorIndexOfRemoteId_3);
            }
            final String _tmpLocalPath_3;
            if (_cursor.isNull(_cursorIndexOfLocalPath_3)) {
              _tmpLocalPath_3 = null;
            } else {
              _tmpLocalPath_3 = _cursor.getString(_cursorIndexOfLocalPath_3);
            }
            final MediaState _tmpDownloadState_3;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDownloadState_3);
            _tmpDownloadState_3 = __converter_2.toState(_tmp_5);
            _tmpLargeThumb = new Thumb(_tmpRemoteId_3,_tmpLocalPath_3,_tmpDownloadState_3);
          }
          final Thumb _tmpIconThumb;
          // Icon thumb, read with the same three-NULL rule.
          if (_cursor.isNull(_cursorIndexOfRemoteId_4) && _cursor.isNull(_cursorIndexOfLocalPath_4) && _cursor.isNull(_cursorIndexOfDownloadState_4)) {
            _tmpIconThumb = null;
          } else {
            final Long _tmpRemoteId_4;
            if (_cursor.isNull(_cursorIndexOfRemoteId_4)) {
              _tmpRemoteId_4 = null;
            } else {
              _tmpRemoteId_4 = _cursor.getLong(_cursorIndexOfRemoteId_4);
            }
            final String _tmpLocalPath_4;
            if (_cursor.isNull(_cursorIndexOfLocalPath_4)) {
              _tmpLocalPath_4 = null;
            } else {
              _tmpLocalPath_4 = _cursor.getString(_cursorIndexOfLocalPath_4);
            }
            final MediaState _tmpDownloadState_4;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadState_4);
            _tmpDownloadState_4 = __converter_2.toState(_tmp_6);
            _tmpIconThumb = new Thumb(_tmpRemoteId_4,_tmpLocalPath_4,_tmpDownloadState_4);
          }
          // MediaEntity is built through its 13-argument constructor, with the thumbs last in the
          // order small, medium, large, icon. That order must stay matched to the constructor.
          _item_1 = new MediaEntity(_tmpId,_tmpAssessmentId,_tmpFrontendId,_tmpLocalPath,_tmpRemoteId,_tmpInstanceNumber,_tmpMetadata,_tmpUploadState,_tmpDownloadState,_tmpSmallThumb,_tmpMediumThumb,_tmpLargeThumb,_tmpIconThumb);
          // Appending to the shared list is how these media reach the caller's
          // AssessmentsWithMedia.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor even when mapping throws partway through the rows.
      _cursor.close();
    }
  }
}
