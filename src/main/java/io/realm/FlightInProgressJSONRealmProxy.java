/*
 * Backs a FlightInProgressJSON with a row of the class_FlightInProgressJSON table, so that each of
 * its five String properties reads and writes one nullable string column of that row. initTable
 * creates the table and its columns when absent, while validateTable checks an existing table
 * against the same five names and types and builds the column-index holder that the proxy
 * constructor casts and keeps. The accessors address columns through that holder, and the JSON,
 * copy and detached-copy helpers move values between rows, JSON input and plain unmanaged
 * instances through those same getters and setters. Equality and hashing use the realm path, table
 * name and row index rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.app.tbd.ui.Model.JSON.FlightInProgressJSON;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightInProgressJSONRealmProxy extends FlightInProgressJSON
   implements RealmObjectProxy {

   /**
    * Resolves once per table the column index of each of the five properties, so the accessors
    * address columns by cached number instead of looking them up by name on every call.
    */
   static final class FlightInProgressJSONColumnInfo extends ColumnInfo {

      public final long searchFlightRequestIndex;
      public final long searchFlightReceiveIndex;
      public final long selectReceiveIndex;
      public final long selectedSegmentIndex;
      public final long totalIndex;

      FlightInProgressJSONColumnInfo(String path, Table table) {
         // The map, sized for five entries, pairs each field name with the same index stored in
         // the matching field and is handed to the parent through setIndicesMap; a new property
         // must be added both as a field and as a map entry.
         Map<String, Long> indicesMap = new HashMap<String, Long>(5);
         this.searchFlightRequestIndex = getValidColumnIndex(path, table, "FlightInProgressJSON", "searchFlightRequest");
         indicesMap.put("searchFlightRequest", this.searchFlightRequestIndex);
         this.searchFlightReceiveIndex = getValidColumnIndex(path, table, "FlightInProgressJSON", "searchFlightReceive");
         indicesMap.put("searchFlightReceive", this.searchFlightReceiveIndex);
         this.selectReceiveIndex = getValidColumnIndex(path, table, "FlightInProgressJSON", "selectReceive");
         indicesMap.put("selectReceive", this.selectReceiveIndex);
         this.selectedSegmentIndex = getValidColumnIndex(path, table, "FlightInProgressJSON", "selectedSegment");
         indicesMap.put("selectedSegment", this.selectedSegmentIndex);
         this.totalIndex = getValidColumnIndex(path, table, "FlightInProgressJSON", "total");
         indicesMap.put("total", this.totalIndex);

         setIndicesMap(indicesMap);
      }
   }

   /**
    * Set once from the constructor argument; every getter and setter reads its indices, so the
    * proxy needs a holder built for the table its row belongs to.
    */
   private final FlightInProgressJSONColumnInfo columnInfo;
   /**
    * Fixed order of the five property names, wrapped unmodifiable so callers of getFieldNames
    * cannot alter the shared list.
    */
   private static final List<String> FIELD_NAMES;
   static {
      List<String> fieldNames = new ArrayList<String>();
      fieldNames.add("searchFlightRequest");
      fieldNames.add("searchFlightReceive");
      fieldNames.add("selectReceive");
      fieldNames.add("selectedSegment");
      fieldNames.add("total");
      FIELD_NAMES = Collections.unmodifiableList(fieldNames);
   }

   FlightInProgressJSONRealmProxy(ColumnInfo columnInfo) {
      // The cast throws ClassCastException if given a column-info holder built for another model
      // class.
      this.columnInfo = (FlightInProgressJSONColumnInfo) columnInfo;
   }

   @Override
   @SuppressWarnings("cast")
   public String getSearchFlightRequest() {
      // Checks that the owning realm is still usable before touching the row; the same check opens
      // every accessor, getter or setter.
      realm.checkIfValid();
      return (java.lang.String) row.getString(columnInfo.searchFlightRequestIndex);
   }

   @Override
   public void setSearchFlightRequest(String value) {
      realm.checkIfValid();
      // A null value is stored as a column null rather than passed to setString; this relies on
      // the column being created nullable in initTable and confirmed nullable in validateTable.
      if (value == null) {
         row.setNull(columnInfo.searchFlightRequestIndex);
         return;
      }
      row.setString(columnInfo.searchFlightRequestIndex, (String) value);
   }

   @Override
   @SuppressWarnings("cast")
   public String getSearchFlightReceive() {
      realm.checkIfValid();
      return (java.lang.String) row.getString(columnInfo.searchFlightReceiveIndex);
   }

   @Override
   public void setSearchFlightReceive(String value) {
      realm.checkIfValid();
      if (value == null) {
         row.setNull(columnInfo.searchFlightReceiveIndex);
         return;
      }
      row.setString(columnInfo.searchFlightReceiveIndex, (String) value);
   }

   @Override
   @SuppressWarnings("cast")
   public String getSelectReceive() {
      realm.checkIfValid();
      return (java.lang.String) row.getString(columnInfo.selectReceiveIndex);
   }

   @Override
   public void setSelectReceive(String value) {
      realm.checkIfValid();
      if (value == null) {
         row.setNull(columnInfo.selectReceiveIndex);
         return;
      }
      row.setString(columnInfo.selectReceiveIndex, (String) value);
   }

   @Override
   @SuppressWarnings("cast")
   public String getSelectedSegment() {
      realm.checkIfValid();
      return (java.lang.String) row.getString(columnInfo.selectedSegmentIndex);
   }

   @Override
   public void setSelectedSegment(String value) {
      realm.checkIfValid();
      if (value == null) {
         row.setNull(columnInfo.selectedSegmentIndex);
         return;
      }
      row.setString(columnInfo.selectedSegmentIndex, (String) value);
   }

   @Override
   @SuppressWarnings("cast")
   public String getTotal() {
      realm.checkIfValid();
      return (java.lang.String) row.getString(columnInfo.totalIndex);
   }

   @Override
   public void setTotal(String value) {
      realm.checkIfValid();
      if (value == null) {
         row.setNull(columnInfo.totalIndex);
         return;
      }
      row.setString(columnInfo.totalIndex, (String) value);
   }

   public static Table initTable(ImplicitTransaction transaction) {
      // Only a missing table is built; an existing one is returned as it is, without comparing its
      // columns, which is left to validateTable.
      if(!transaction.hasTable("class_FlightInProgressJSON")) {
         Table table = transaction.getTable("class_FlightInProgressJSON");
         // The true flag makes each column nullable, matching the null branch of every setter.
         table.addColumn(RealmFieldType.STRING, "searchFlightRequest", true);
         table.addColumn(RealmFieldType.STRING, "searchFlightReceive", true);
         table.addColumn(RealmFieldType.STRING, "selectReceive", true);
         table.addColumn(RealmFieldType.STRING, "selectedSegment", true);
         table.addColumn(RealmFieldType.STRING, "total", true);
         table.setPrimaryKey("");
         return table;
      }
      return transaction.getTable("class_FlightInProgressJSON");
   }

   public static FlightInProgressJSONColumnInfo validateTable(ImplicitTransaction transaction) {
      if(!transaction.hasTable("class_FlightInProgressJSON")) {
         throw new RealmMigrationNeededException(transaction.getPath(), "The FlightInProgressJSON class is missing from the schema for this Realm.");
      }
      Table table = transaction.getTable("class_FlightInProgressJSON");
      // Checking the count first means an extra column fails here even when all five expected ones
      // exist; a table with six columns reports expected 5 but was 6.
      if(table.getColumnCount() != 5) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
      }
      Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
      // Builds a name-to-type map of columns 0 to 4, which covers the whole table because the
      // count was just checked to be exactly 5.
      for(long i = 0; i < 5; i++) {
          columnTypes.put(table.getColumnName(i), table.getColumnType(i));
      }
      // The holder created here supplies the indices for the nullability checks below and is
      // returned to the caller only if every check passes.
      final FlightInProgressJSONColumnInfo columnInfo = new FlightInProgressJSONColumnInfo(transaction.getPath(), table);

      // Each property is checked in three steps, present, of type STRING, then nullable; the first
      // failure throws RealmMigrationNeededException carrying the realm path.
      if(!columnTypes.containsKey("searchFlightRequest")) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'searchFlightRequest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if(columnTypes.get("searchFlightRequest") != RealmFieldType.STRING) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'searchFlightRequest' in existing Realm file.");
      }
      if(!table.isColumnNullable(columnInfo.searchFlightRequestIndex)) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Field 'searchFlightRequest' is required. Either set @Required to field 'searchFlightRequest' or migrate using io.realm.internal.Table.convertColumnToNullable().");
      }
      if(!columnTypes.containsKey("searchFlightReceive")) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'searchFlightReceive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if(columnTypes.get("searchFlightReceive") != RealmFieldType.STRING) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'searchFlightReceive' in existing Realm file.");
      }
      if(!table.isColumnNullable(columnInfo.searchFlightReceiveIndex)) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Field 'searchFlightReceive' is required. Either set @Required to field 'searchFlightReceive' or migrate using io.realm.internal.Table.convertColumnToNullable().");
      }
      if(!columnTypes.containsKey("selectReceive")) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'selectReceive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if(columnTypes.get("selectReceive") != RealmFieldType.STRING) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'selectReceive' in existing Realm file.");
      }
      if(!table.isColumnNullable(columnInfo.selectReceiveIndex)) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Field 'selectReceive' is required. Either set @Required to field 'selectReceive' or migrate using io.realm.internal.Table.convertColumnToNullable().");
      }
      if(!columnTypes.containsKey("selectedSegment")) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'selectedSegment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if(columnTypes.get("selectedSegment") != RealmFieldType.STRING) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'selectedSegment' in existing Realm file.");
      }
      if(!table.isColumnNullable(columnInfo.selectedSegmentIndex)) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Field 'selectedSegment' is required. Either set @Required to field 'selectedSegment' or migrate using io.realm.internal.Table.convertColumnToNullable().");
      }
      if(!columnTypes.containsKey("total")) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if(columnTypes.get("total") != RealmFieldType.STRING) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'total' in existing Realm file.");
      }
      if(!table.isColumnNullable(columnInfo.totalIndex)) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Field 'total' is required. Either set @Required to field 'total' or migrate using io.realm.internal.Table.convertColumnToNullable().");
      }
      return columnInfo;
   }

   /**
    * Returns the shared unmodifiable list, whose order matches the order in which initTable adds
    * the columns.
    */
   public static List<String> getFieldNames() {
      return FIELD_NAMES;
   }

   /**
    * The same table name initTable and validateTable look up, the model name with a class_ prefix.
    */
   public static String getTableName() {
      return "class_FlightInProgressJSON";
   }

   @SuppressWarnings("cast")
   public static FlightInProgressJSON createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
         throws JSONException {
      // A new row is created on every call, whatever the update flag; only keys present in the
      // JSON are written, so an absent key leaves that column untouched, while a key mapped to
      // JSON null stores null explicitly.
      FlightInProgressJSON obj = (FlightInProgressJSON) realm.createObject(FlightInProgressJSON.class);
      if (json.has("searchFlightRequest")) {
         if (json.isNull("searchFlightRequest")) {
            obj.setSearchFlightRequest(null);
         } else {
            // JSONObject.getString coerces non-string values to text, so a JSON number 12 is
            // stored as the string "12".
            obj.setSearchFlightRequest((String) json.getString("searchFlightRequest"));
         }
      }
      if (json.has("searchFlightReceive")) {
         if (json.isNull("searchFlightReceive")) {
            obj.setSearchFlightReceive(null);
         } else {
            obj.setSearchFlightReceive((String) json.getString("searchFlightReceive"));
         }
      }
      if (json.has("selectReceive")) {
         if (json.isNull("selectReceive")) {
            obj.setSelectReceive(null);
         } else {
            obj.setSelectReceive((String) json.getString("selectReceive"));
         }
      }
      if (json.has("selectedSegment")) {
         if (json.isNull("selectedSegment")) {
            obj.setSelectedSegment(null);
         } else {
            obj.setSelectedSegment((String) json.getString("selectedSegment"));
         }
      }
      if (json.has("total")) {
         if (json.isNull("total")) {
            obj.setTotal(null);
         } else {
            obj.setTotal((String) json.getString("total"));
         }
      }
      return obj;
   }

   @SuppressWarnings("cast")
   public static FlightInProgressJSON createUsingJsonStream(Realm realm, JsonReader reader)
         throws IOException {
      FlightInProgressJSON obj = (FlightInProgressJSON) realm.createObject(FlightInProgressJSON.class);
      // Consumes exactly one JSON object from the reader, leaving it positioned after that
      // object's closing brace.
      reader.beginObject();
      while (reader.hasNext()) {
         String name = reader.nextName();
         if (name.equals("searchFlightRequest")) {
            // nextString does not accept a null token, so a JSON null is skipped explicitly and
            // null is stored through the setter.
            if (reader.peek() == JsonToken.NULL) {
               reader.skipValue();
               obj.setSearchFlightRequest(null);
            } else {
               obj.setSearchFlightRequest((String) reader.nextString());
            }
         } else if (name.equals("searchFlightReceive")) {
            if (reader.peek() == JsonToken.NULL) {
               reader.skipValue();
               obj.setSearchFlightReceive(null);
            } else {
               obj.setSearchFlightReceive((String) reader.nextString());
            }
         } else if (name.equals("selectReceive")) {
            if (reader.peek() == JsonToken.NULL) {
               reader.skipValue();
               obj.setSelectReceive(null);
            } else {
               obj.setSelectReceive((String) reader.nextString());
            }
         } else if (name.equals("selectedSegment")) {
            if (reader.peek() == JsonToken.NULL) {
               reader.skipValue();
               obj.setSelectedSegment(null);
            } else {
               obj.setSelectedSegment((String) reader.nextString());
            }
         } else if (name.equals("total")) {
            if (reader.peek() == JsonToken.NULL) {
               reader.skipValue();
               obj.setTotal(null);
            } else {
               obj.setTotal((String) reader.nextString());
            }
         } else {
            // Values under unknown names are skipped whole, nested objects and arrays included, so
            // extra keys are ignored rather than failing the parse.
            reader.skipValue();
         }
      }
      reader.endObject();
      return obj;
   }

   public static FlightInProgressJSON copyOrUpdate(Realm realm, FlightInProgressJSON object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
      // An object already bound to a realm with the same path is returned unchanged; anything
      // else, including an unmanaged object whose realm is null, is copied into a new row.
      if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
         return object;
      }
      return copy(realm, object, update, cache);
   }

   public static FlightInProgressJSON copy(Realm realm, FlightInProgressJSON newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
      FlightInProgressJSON realmObject = realm.createObject(FlightInProgressJSON.class);
      // The source is registered in the caller's cache, mapped to its new managed row, before any
      // field is copied.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      realmObject.setSearchFlightRequest(newObject.getSearchFlightRequest());
      realmObject.setSearchFlightReceive(newObject.getSearchFlightReceive());
      realmObject.setSelectReceive(newObject.getSelectReceive());
      realmObject.setSelectedSegment(newObject.getSelectedSegment());
      realmObject.setTotal(newObject.getTotal());
      return realmObject;
   }

   public static FlightInProgressJSON createDetachedCopy(FlightInProgressJSON realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
      // Returns null once the depth limit is passed, for example currentDepth 3 with maxDepth 2,
      // and for a null source.
      if (currentDepth > maxDepth || realmObject == null) {
         return null;
      }
      CacheData<RealmObject> cachedObject = cache.get(realmObject);
      FlightInProgressJSON unmanagedObject;
      if (cachedObject != null) {
          // Reuse cached object or recreate it because it was encountered at a lower depth.
         if (currentDepth >= cachedObject.minDepth) {
            return (FlightInProgressJSON) cachedObject.object;
         }
         // Reached when the object was cached at a deeper level, for example minDepth 2 and
         // currentDepth 1; the same unmanaged instance is refilled and its recorded depth lowered,
         // so later visits at depth 1 or deeper reuse it.
         unmanagedObject = (FlightInProgressJSON) cachedObject.object;
         cachedObject.minDepth = currentDepth;
      } else {
         unmanagedObject = new FlightInProgressJSON();
         // Caches the new instance with its depth before filling it, so repeated visits of the
         // same managed object yield one shared unmanaged copy.
         cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
      }
      unmanagedObject.setSearchFlightRequest(realmObject.getSearchFlightRequest());
      unmanagedObject.setSearchFlightReceive(realmObject.getSearchFlightReceive());
      unmanagedObject.setSelectReceive(realmObject.getSelectReceive());
      unmanagedObject.setSelectedSegment(realmObject.getSelectedSegment());
      unmanagedObject.setTotal(realmObject.getTotal());
      return unmanagedObject;
   }

   @Override
   public String toString() {
      // An invalid row cannot be read, so fixed text is returned instead of calling the getters.
      if (!isValid()) {
         return "Invalid object";
      }
      // Produces text of the form FlightInProgressJSON =
      // [{searchFlightRequest:a},{searchFlightReceive:b},...], writing the word null for unset
      // fields.
      StringBuilder stringBuilder = new StringBuilder("FlightInProgressJSON = [");
      stringBuilder.append("{searchFlightRequest:");
      stringBuilder.append(getSearchFlightRequest() != null ? getSearchFlightRequest() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{searchFlightReceive:");
      stringBuilder.append(getSearchFlightReceive() != null ? getSearchFlightReceive() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{selectReceive:");
      stringBuilder.append(getSelectReceive() != null ? getSelectReceive() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{selectedSegment:");
      stringBuilder.append(getSelectedSegment() != null ? getSelectedSegment() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{total:");
      stringBuilder.append(getTotal() != null ? getTotal() : "null");
      stringBuilder.append("}");
      stringBuilder.append("]");
      return stringBuilder.toString();
   }

   @Override
   public int hashCode() {
      // Hashes the identity of the row, not its values, so a proxy's hash stays the same when its
      // fields change.
      String realmName = realm.getPath();
      String tableName = row.getTable().getName();
      long rowIndex = row.getIndex();

      int result = 17;
      result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
      result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
      // Folds the 64-bit row index into an int by XORing its high and low halves, the same way
      // Long.hashCode does.
      result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
      return result;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      // The getClass comparison means only another FlightInProgressJSONRealmProxy can be equal; a
      // plain unmanaged FlightInProgressJSON with identical values never is.
      if (o == null || getClass() != o.getClass()) return false;

      FlightInProgressJSONRealmProxy aFlightInProgressJSON = (FlightInProgressJSONRealmProxy)o;

      String realmName = realm.getPath();
      String otherRealmName = aFlightInProgressJSON.realm.getPath();
      if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

      String tableName = row.getTable().getName();
      String otherTableName = aFlightInProgressJSON.row.getTable().getName();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

      // Equal only when realm path, table name and row index all match, the same three values
      // hashCode uses, so equal proxies hash alike.
      if (row.getIndex() != aFlightInProgressJSON.row.getIndex()) return false;

      return true;
   }

}
