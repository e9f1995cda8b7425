/*
 * Backs a FreeItem with a row of the class_FreeItem table holding a single nullable string column,
 * FreeInfo. initTable creates that table when absent, validateTable checks that an existing one
 * has exactly that column as a nullable string and returns the index holder the constructor keeps,
 * and the accessor pair reads and writes the column through it. The JSON, copy and detached-copy
 * helpers fill rows or plain FreeItem instances through that getter and setter, while equality and
 * hashing depend only on realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.app.tbd.ui.Model.JSON.FreeItem;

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

public class FreeItemRealmProxy extends FreeItem
   implements RealmObjectProxy {

   /**
    * Resolves the FreeInfo column's index once, storing it both in a field for the accessors and
    * in the map passed to setIndicesMap.
    */
   static final class FreeItemColumnInfo extends ColumnInfo {

      public final long FreeInfoIndex;

      FreeItemColumnInfo(String path, Table table) {
         Map<String, Long> indicesMap = new HashMap<String, Long>(1);
         this.FreeInfoIndex = getValidColumnIndex(path, table, "FreeItem", "FreeInfo");
         indicesMap.put("FreeInfo", this.FreeInfoIndex);

         setIndicesMap(indicesMap);
      }
   }

   private final FreeItemColumnInfo columnInfo;
   private static final List<String> FIELD_NAMES;
   static {
      List<String> fieldNames = new ArrayList<String>();
      fieldNames.add("FreeInfo");
      FIELD_NAMES = Collections.unmodifiableList(fieldNames);
   }

   FreeItemRealmProxy(ColumnInfo columnInfo) {
      // The cast requires a holder built for FreeItem; one built for another model class throws
      // ClassCastException.
      this.columnInfo = (FreeItemColumnInfo) columnInfo;
   }

   @Override
   @SuppressWarnings("cast")
   public String getFreeInfo() {
      // Every access first checks that the owning realm is still usable.
      realm.checkIfValid();
      return (java.lang.String) row.getString(columnInfo.FreeInfoIndex);
   }

   @Override
   public void setFreeInfo(String value) {
      realm.checkIfValid();
      // Null goes through setNull, which depends on the column being nullable as created in
      // initTable and required by validateTable.
      if (value == null) {
         row.setNull(columnInfo.FreeInfoIndex);
         return;
      }
      row.setString(columnInfo.FreeInfoIndex, (String) value);
   }

   public static Table initTable(ImplicitTransaction transaction) {
      // An existing table is returned without checking its columns; that check belongs to
      // validateTable.
      if(!transaction.hasTable("class_FreeItem")) {
         Table table = transaction.getTable("class_FreeItem");
         table.addColumn(RealmFieldType.STRING, "FreeInfo", true);
         table.setPrimaryKey("");
         return table;
      }
      return transaction.getTable("class_FreeItem");
   }

   public static FreeItemColumnInfo validateTable(ImplicitTransaction transaction) {
      if(!transaction.hasTable("class_FreeItem")) {
         throw new RealmMigrationNeededException(transaction.getPath(), "The FreeItem class is missing from the schema for this Realm.");
      }
      Table table = transaction.getTable("class_FreeItem");
      // Any column count other than one fails before names are examined; a table with two columns
      // reports expected 1 but was 2.
      if(table.getColumnCount() != 1) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + table.getColumnCount());
      }
      Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
      for(long i = 0; i < 1; i++) {
          columnTypes.put(table.getColumnName(i), table.getColumnType(i));
      }
      final FreeItemColumnInfo columnInfo = new FreeItemColumnInfo(transaction.getPath(), table);

      // The single column must be named FreeInfo, of type STRING and nullable; each failed check
      // throws RealmMigrationNeededException carrying the realm path.
      if(!columnTypes.containsKey("FreeInfo")) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'FreeInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if(columnTypes.get("FreeInfo") != RealmFieldType.STRING) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'FreeInfo' in existing Realm file.");
      }
      if(!table.isColumnNullable(columnInfo.FreeInfoIndex)) {
         throw new RealmMigrationNeededException(transaction.getPath(), "Field 'FreeInfo' is required. Either set @Required to field 'FreeInfo' or migrate using io.realm.internal.Table.convertColumnToNullable().");
      }
      return columnInfo;
   }

   public static List<String> getFieldNames() {
      return FIELD_NAMES;
   }

   public static String getTableName() {
      return "class_FreeItem";
   }

   @SuppressWarnings("cast")
   public static FreeItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
         throws JSONException {
      // Creates a new row on every call; if the JSON lacks the FreeInfo key the column is left
      // untouched, whereas an explicit JSON null stores null.
      FreeItem obj = (FreeItem) realm.createObject(FreeItem.class);
      if (json.has("FreeInfo")) {
         if (json.isNull("FreeInfo")) {
            obj.setFreeInfo(null);
         } else {
            obj.setFreeInfo((String) json.getString("FreeInfo"));
         }
      }
      return obj;
   }

   @SuppressWarnings("cast")
   public static FreeItem createUsingJsonStream(Realm realm, JsonReader reader)
         throws IOException {
      FreeItem obj = (FreeItem) realm.createObject(FreeItem.class);
      reader.beginObject();
      while (reader.hasNext()) {
         String name = reader.nextName();
         if (name.equals("FreeInfo")) {
            // nextString does not accept a null token, so a JSON null is skipped and null is
            // stored through the setter.
            if (reader.peek() == JsonToken.NULL) {
               reader.skipValue();
               obj.setFreeInfo(null);
            } else {
               obj.setFreeInfo((String) reader.nextString());
            }
         } else {
            // Other names are skipped along with their whole value, so unknown keys do not stop
            // the parse.
            reader.skipValue();
         }
      }
      reader.endObject();
      return obj;
   }

   public static FreeItem copyOrUpdate(Realm realm, FreeItem object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
      // Objects already managed by a realm at the same path are returned as they are; unmanaged
      // ones, whose realm is null, are copied into a new row.
      if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
         return object;
      }
      return copy(realm, object, update, cache);
   }

   public static FreeItem copy(Realm realm, FreeItem newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
      FreeItem realmObject = realm.createObject(FreeItem.class);
      // Maps the source to its new managed copy in the caller's cache before the field is written.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      realmObject.setFreeInfo(newObject.getFreeInfo());
      return realmObject;
   }

   public static FreeItem createDetachedCopy(FreeItem realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
      // Past the depth limit, for example currentDepth 2 with maxDepth 1, or for a null source, no
      // copy is made.
      if (currentDepth > maxDepth || realmObject == null) {
         return null;
      }
      CacheData<RealmObject> cachedObject = cache.get(realmObject);
      FreeItem unmanagedObject;
      if (cachedObject != null) {
          // Reuse cached object or recreate it because it was encountered at a lower depth.
         if (currentDepth >= cachedObject.minDepth) {
            return (FreeItem) cachedObject.object;
         }
         // Reached when the object was first cached deeper than now, for example minDepth 3 and
         // currentDepth 1: the cached instance is refilled and its depth lowered to 1.
         unmanagedObject = (FreeItem) cachedObject.object;
         cachedObject.minDepth = currentDepth;
      } else {
         unmanagedObject = new FreeItem();
         cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
      }
      unmanagedObject.setFreeInfo(realmObject.getFreeInfo());
      return unmanagedObject;
   }

   @Override
   public String toString() {
      // Invalid rows are not read; fixed text is returned instead.
      if (!isValid()) {
         return "Invalid object";
      }
      StringBuilder stringBuilder = new StringBuilder("FreeItem = [");
      stringBuilder.append("{FreeInfo:");
      stringBuilder.append(getFreeInfo() != null ? getFreeInfo() : "null");
      stringBuilder.append("}");
      stringBuilder.append("]");
      return stringBuilder.toString();
   }

   @Override
   public int hashCode() {
      String realmName = realm.getPath();
      String tableName = row.getTable().getName();
      long rowIndex = row.getIndex();

      int result = 17;
      result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
      result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
      // XOR of the high and low 32 bits folds the long row index into the int hash.
      result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
      return result;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      // Only another FreeItemRealmProxy can be equal, so an unmanaged FreeItem never equals a
      // proxy.
      if (o == null || getClass() != o.getClass()) return false;

      FreeItemRealmProxy aFreeItem = (FreeItemRealmProxy)o;

      String realmName = realm.getPath();
      String otherRealmName = aFreeItem.realm.getPath();
      if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

      String tableName = row.getTable().getName();
      String otherTableName = aFreeItem.row.getTable().getName();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

      // Field values are not compared: two proxies are equal exactly when they point at the same
      // row index of the same table in the same realm file.
      if (row.getIndex() != aFreeItem.row.getIndex()) return false;

      return true;
   }

}
