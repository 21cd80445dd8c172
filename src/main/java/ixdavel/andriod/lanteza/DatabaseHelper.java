/*
 * Defines and maintains the app's local SQLite schema through an SQLiteOpenHelper. A fresh install
 * runs onCreate, which builds every table from the private create methods and then seeds the role
 * table. An existing database at a lower version runs onUpgrade instead, which replays only the
 * schema steps newer than its stored version. The many static strings supply the table and column
 * names that the create statements and upgrade steps concatenate into SQL, so one constant feeds
 * every statement that uses that name. getInstance hands out one lazily built helper, and its
 * Context supplies the string resources read while seeding roles and while filling the hourly
 * consumption unit during the version 11 upgrade.
 */
package ixdavel.andriod.lanteza;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper drives the open, create and upgrade cycle: on first access it compares the
 * version stored in the database file with versionNumber and dispatches to onCreate or onUpgrade.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * File name of the database; changing it would make the helper open a new empty database
     * instead of the existing one.
     */
    private static final String DBName = "DB_SIMPLY_FLEET";
    /**
     * Schema version passed to SQLiteOpenHelper. Any schema change needs this raised, a new
     * oldVersion block at the end of onUpgrade, and the same column or table in the create
     * methods, so fresh and upgraded installs end at the same schema. Example: raising it to 12
     * makes a database stored at 11 run only a block guarded by oldVersion < 12.
     */
    private static int versionNumber = 11;
    /**
     * Instance returned by getInstance; stays null until the first call.
     */
    private static DatabaseHelper dbHelper;

    /**
     * Context given to the constructor, read only for string resources in insertIntoRoleTable and
     * updateHrlyConsUnit.
     */
    private Context ctx;

    /**
     * Name of SQLite's implicit row id column, which every table created here has because none is
     * declared WITHOUT ROWID.
     */
    static String Row_Id = "rowid";


    /**
     * Primary key column of the starting and ending mileage table; the location table writes the
     * same name as a literal instead of using this constant.
     */
    static String _id = "_id";

    /**
     * Column present in most tables created here, declared int or number; the sync table declares
     * it text, and the role, daily timesheet, payment status and location tables have none.
     */
    static String action = "action";
    static String active = "active";

    /**
     * Table names are concatenated into both the create statements and the upgrade steps. Renaming
     * a value here renames the table only for new installs, while an existing database keeps the
     * old name.
     */
    static String roleTable = "ROLE_TABLE";
    static String userTable = "USER_TABLE";
    static String orgTable = "ORG_TABLE";
    static String allUsersTable = "ALL_USERS_TABLE";
    static String vehicles = "VEHICLES";
    static String operatorVehicle = "OPERATOR_VEHICLE";
    static String dailyTS = "DAILY_TS";
    static String fillupTable = "FILLUPS";
    static String servicesTable = "SERVICES";
    static String serviceTasksTable = "SERVICE_TASKS";
    static String expensesTable = "OTHER_EXPENSES";
    static String expenseTasksTable = "EXPENSES_TASKS";
    static String remindersTable = "REMINDERS";
    static String semTable = "STARTING_ENDING_MILEAGE";
    static String incomeTable = "INCOME";
    static String syncTable = "SYNC_TABLE";
    static String psTable = "PAYMENT_STATUS";
    static String tripTable = "TRIPS";
    static String inspection_forms_table = "INSPECTION_FORMS";
    static String inspection_tasks_table = "INSPECTION_TASKS";
    static String inspections_table = "INSPECTIONS";
    static String inspection_details_table = "INSPECTION_DETAILS";
    static String LocTable = "LOC_TABLE";

    /*Role_keys*/
    static String role_id = "role_id";

    /*Organization keys*/
    static String org_id = "org_id";
    static String org_name = "org_name";
    static String org_img = "org_img";
    static String volume = "volume";
    static String consumption = "consumption";
    static String country = "country";
    static String currency = "currency";
    /**
     * dts_required and sem_required default to 0, and the three reminder times get the text
     * defaults set in createOrgTable.
     */
    static String dts_required = "daily_timesheet_required";
    static String sem_required = "starting_ending_mileage_required";
    static String dts_reminder_time = "daily_timesheet_reminder_time";
    static String sm_reminder_time = "starting_mileage_reminder_time";
    static String em_reminder_time = "ending_mileage_reminder_time";
    static String pro_status = "pro_status";
    static String app_expires = "app_expires";
    /**
     * The version 11 upgrade adds this column with default 0, and the fresh-install definition
     * declares the same default.
     */
    static String hrs_machines_present = "hrs_machines_present";
    static String hrs_consumption = "hrs_consumption";

    /* Vehicles Keys */
    static String veh_id = "veh_id";
    static String name = "name";
    static String make = "make";
    static String model = "model";
    static String year = "year";
    static String type = "type";
    static String license_no = "license_no";
    static String vin_no = "vin_no";
    static String primary_meter = "primary_meter";
    static String width = "width";
    static String length = "length";
    static String height = "height";
    static String weight = "weight";
    static String cargo_value = "cargo_value";
    static String max_payload = "max_payload";
    static String front_tyre_info = "front_tyre_info";
    static String front_tyre_psi = "front_tyre_psi";
    static String rear_tyre_info = "rear_tyre_info";
    static String rear_tyre_psi = "rear_tyre_psi";
    static String fuel_type = "fuel_type";
    static String fuel_quality = "fuel_quality";
    static String oil = "oil";
    static String oil_capacity = "oil_capacity";
    static String fuel_tank_capacity = "fuel_tank_capacity";
    static String custom_specs = "custom_specs";
    static String veh_active = "veh_active";
    static String veh_img = "veh_img";
    static String starting_odo = "starting_odo";
    static String additional_docs = "additional_docs";

    /* User Keys */
    static String user_id = "user_id";
    static String email = "email";
    static String reg_id = "reg_id";
    static String phone = "phone";
    static String address = "address";
    static String address1 = "address1";
    static String address2 = "address2";
    static String user_active = "user_active";
    static String user_img = "user_img";
    static String dot_card_info = "dot_card_info";
    static String dot_img = "dot_img";
    static String lic_info = "lic_info";
    static String lic_img = "lic_img";
    static String manager_name = "manager_name";
    static String joining_date = "joining_date";
    static String comments = "comments";
    static String manager_id = "manager_id";

    /*Operator Vehicle Keys*/
    static String assigned_by_id = "assigned_by_id";
    static String assigned_date = "assigned_date";

    /*Sync Table Keys*/

    static String tableName = "table_name";
    static String pk1 = "pk_one";
    static String pk2 = "pk_two";
    static String pk3 = "pk_three";
    static String processing = "processing";

    /* Daily Timesheet keys */
    static String ts_date = "td_date";
    static String ts_img = "td_img";

    /* Fillups Keys */
    static String fillup_id = "fillup_id";
    static String fillup_date = "fillup_date";
    static String odo = "odo";
    static String odo_unit = "odo_unit";
    static String qty = "qty";
    static String qty_unit = "qty_unit";
    static String total_cost = "total_cost";
    static String p_fill = "p_fill";
    static String m_fill = "m_fill";
    static String distance = "distance";
    static String eff = "eff";
    static String fuel_brand = "fuel_brand";
    static String octane = "octane";
    static String filling_station = "filling_station";
    static String timestamp = "timestamp";
    static String transaction_type = "transaction_type";
    static String card_number = "card_number";
    static String filled_by = "filled_by";
    static String latitude = "latitude";
    static String longitude = "longitude";
    static String receipt_img_name = "receipt_img_name";

    /*Service Tasks keys*/
    static String service_task_id = "service_task_id";
    static String service_task_ids = "service_task_ids";
    static String service_task_name = "service_task_name";
    static String recurring = "recurring";

    /*Service keys*/
    static String service_id = "service_id";
    static String service_date = "service_date";
    static String labor_cost = "labor_cost";
    static String parts_cost = "parts_cost";
    static String service_station = "service_station";
    static String serviced_by = "serviced_by";

    /*Expense Tasks keys*/
    static String expense_task_id = "expense_task_id";
    static String expense_task_ids = "expense_task_ids";
    static String expense_task_name = "expense_task_name";

    /*Expenses keys*/
    static String expense_id = "expense_id";
    static String expense_date = "expense_date";
    static String cost = "cost";
    static String vendor = "vendor";
    static String expense_by = "expense_by";

    /*Starting & Ending mileage keys*/
    static String ending_odo = "ending_odo";

    /*Reminders keys*/
    static String reminder_id = "reminder_id";
    static String last_date_of_service = "last_date_of_service";
    static String last_odo_of_service = "last_odo_of_service";
    static String due_days = "due_days";
    static String due_days_unit = "due_days_unit";
    static String due_odo = "due_odo";
    static String days_threshold = "days_threshold";
    static String days_threshold_unit = "days_threshold_unit";
    static String odo_threshold = "odo_threshold";
    /**
     * The constant is email_recipients, but the reminders column it names is emails.
     */
    static String email_recipients = "emails";
    static String last_updated_at = "last_updated_at";
    /**
     * Autoincrement integer key of the reminders table; reminder_id itself carries no uniqueness
     * constraint there.
     */
    static String ai_id = "ai_id";

    /*Inspection tasks keys*/
    static String task_id = "task_id";
    static String task_name = "task_name";
    static String desc = "desc";
    static String pass_required = "pass_required";
    static String value_required = "value_required";
    static String image_required = "image_required";

    /*Inspection forms table*/
    static String form_id = "form_id";
    static String form_name = "form_name";
    static String task_ids = "task_ids";

    /*Inspections table*/
    static String inspection_id = "inspection_id";
    static String date = "date";
    static String inspection_by = "inspection_by";

    /*Inspection details table*/
    static String inspection_detail_id = "inspection_detail_id";
    static String pass = "pass";
    static String value = "value";
    static String image = "image";

    /*Trip keys*/
    static String trip_id = "trip_id";
    static String dep_date = "dep_date";
    static String dep_odo = "dep_odo";
    static String dep_loc = "dep_loc";
    static String dep_latitude = "dep_latitude";
    static String dep_longitude = "dep_longitude";
    static String arr_date = "arr_date";
    static String arr_odo = "arr_odo";
    static String arr_loc = "arr_loc";
    static String arr_latitude = "arr_latitude";
    static String arr_longitude = "arr_longitude";
    static String trip_distance = "trip_distance";
    static String trip_time = "trip_time";
    static String trip_fillups = "trip_fillups";
    static String trip_expenses = "trip_expenses";
    static String trip_income = "trip_income";
    static String trip_by = "trip_by";
    static String avg_speed = "avg_speed";

    /*Income keys*/
    static String income_id = "income_id";
    static String income_date = "income_date";
    static String income_desc = "income_desc";
    static String invoice_number = "invoice_number";
    static String billed_to = "billed_to";
    static String income_amt = "income_amt";
    static String income_paid = "income_paid";

    /*Payment Keys */
    static String status="status";
    static String end_date="end_date";
    static String ios_transaction_id = "ios_transaction_id";
    static String android_purchase_token = "android_purchase_token";
    static String my_prod_id = "my_prod_id";

    /**
     * Builds the helper on the first call and returns that same object afterwards. The ctx passed
     * on later calls is ignored, so the helper keeps the Context from the first call.
     */
    public static DatabaseHelper getInstance(Context ctx){
        if(dbHelper == null){
            dbHelper = new DatabaseHelper(ctx);
        }
        return dbHelper;
    }

    /**
     * SQLiteOpenHelper defers opening the file, so no table is created until a database is first
     * requested from this helper.
     */
    public DatabaseHelper(Context context) {
        super(context, DBName, null, versionNumber);
        ctx = context;
    }

    /**
     * Runs only when no database file exists yet and builds the full current schema, including
     * every column the upgrade steps add, so no part of onUpgrade applies to a fresh install.
     * insertIntoRoleTable comes last because its inserts need the role table to exist.
     * SQLiteOpenHelper runs this inside a transaction, so a failing statement leaves no partial
     * schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createRoleTable(db);
        createOrgTable(db);
        createUserTable(db);
        createAllUsersTable(db);
        createVehicles(db);
        createOperatorVehicle(db);
        createSyncTable(db);
        createDailyTSTable(db);
        createFillupTable(db);
        createServiceTaskTable(db);
        createServicesTable(db);
        createExpenseTaskTable(db);
        createExpensesTable(db);
        createRemindersTable(db);
        createSEMTable(db);
        createPaymentStatusTable(db);
        createTripTable(db);
        createIncomeTable(db);
        createInspectionTaskTable(db);
        createInspectionformsTable(db);
        createInspectionTable(db);
        createInspectionDetailsTable(db);
        createLocTable(db);
        insertIntoRoleTable(db);
    }

    /**
     * Applies schema steps in ascending version order; each block runs when the stored version is
     * below the version that introduced it. Example: a database at 6 runs the blocks for 7, 8, 9
     * (the avg_speed block, since 6 >= 5), 10 and 11, while one at 10 runs only the block for 11.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Adds columns to tables that already existed; the create methods include these columns,
        // so only databases older than 2 need the ALTERs.
        if(oldVersion < 2) {
            db.execSQL("ALTER TABLE " + orgTable + " ADD COLUMN " + address1 + " TEXT");
            db.execSQL("ALTER TABLE " + orgTable + " ADD COLUMN " + address2 + " TEXT");
            db.execSQL("ALTER TABLE " + userTable + " ADD COLUMN " + manager_id + " TEXT");
            db.execSQL("ALTER TABLE " + allUsersTable + " ADD COLUMN " + manager_id + " TEXT");
        }
        if(oldVersion < 3){
            db.execSQL("ALTER TABLE "+ semTable +" ADD COLUMN "+ comments +" TEXT");
        }
        // Tables introduced by later versions are created with their current definitions, which
        // already include any columns added to them afterwards.
        if(oldVersion < 4){
            createPaymentStatusTable(db);
        }
        if(oldVersion < 5){
            createTripTable(db);
            createIncomeTable(db);
        }
        if(oldVersion < 6){
            db.execSQL("ALTER TABLE "+ vehicles +" ADD COLUMN "+ additional_docs +" TEXT");
        }
        if(oldVersion < 7){
            createInspectionTaskTable(db);
            createInspectionformsTable(db);
            createInspectionTable(db);
            createInspectionDetailsTable(db);
        }
        if(oldVersion < 8){
            createLocTable(db);
        }
        // The lower bound skips databases older than 5. For those, the version 5 block has just
        // built the trip table with avg_speed already in it, and adding the column again would
        // fail as a duplicate. Example: oldVersion 3 gets the column from createTripTable, while
        // oldVersion 7 had the table without it and gets it here.
        if(oldVersion >= 5 && oldVersion < 9) {
            db.execSQL("ALTER TABLE " + tripTable + " ADD COLUMN " + avg_speed + " float");
        }
        if(oldVersion < 10) {
            db.execSQL("ALTER TABLE " + remindersTable + " ADD COLUMN " + email_recipients + " TEXT");
        }
        // Existing organization rows read 0 for hrs_machines_present after this ALTER, while
        // hrs_consumption stays null until the call below fills it.
        if(oldVersion < 11) {
            db.execSQL("ALTER TABLE " + orgTable + " ADD COLUMN " + hrs_machines_present + " NUMBER default 0");
            db.execSQL("ALTER TABLE " + orgTable + " ADD COLUMN " + hrs_consumption + " TEXT");
            // Must follow the ALTER above, because it writes to the hrs_consumption column that
            // statement adds.
            updateHrlyConsUnit(db);
        }
    }
    /**
     * Under SQLite affinity rules, declared types such as number and long map to NUMERIC and float
     * maps to REAL, so these types steer how values are stored rather than restrict them.
     */
    private void createInspectionTaskTable(SQLiteDatabase db){
        db.execSQL("Create Table " + inspection_tasks_table +
                "(" + task_id + " text primary key" + ", " +
                task_name + " text" + ", " +
                desc + " text" + ", " +
                pass_required + " number" + ", " +
                value_required + " number" + ", " +
                image_required + " number" + ", " +
                action + " int" + ", " +
                last_updated_at + " long" + ")");
    }

    /**
     * task_ids is a single text column, so a form keeps its task ids as one string; no foreign key
     * ties them to the inspection tasks table.
     */
    private void createInspectionformsTable(SQLiteDatabase db){
        db.execSQL("Create Table " + inspection_forms_table +
                "(" + form_id + " text primary key" + ", " +
                form_name + " text" + ", " +
                desc + " text" + ", " +
                task_ids + " text" + ", " +
                action + " int" + ")");
    }

    /**
     * Links each inspection to a vehicle and a form by text ids, without foreign keys.
     */
    private void createInspectionTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + inspections_table +
                "(" + inspection_id + " text primary key" + ", " +
                veh_id + " text" + ", " +
                date + " number" + ", " +
                form_id + " text" + ", " +
                inspection_by + " text" + ", " +
                comments + " text" + ", " +
                action + " int" + ")");
    }

    /**
     * The only inspection table with a foreign key: each detail row names its inspection through
     * inspection_id. SQLite checks such references only when foreign key enforcement is switched
     * on for the connection, which this class does not do.
     */
    private void createInspectionDetailsTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + inspection_details_table +
                "(" + inspection_detail_id + " text primary key" + ", " +
                inspection_id + " text" + ", " +
                task_id + " text" + ", " +
                pass + " number" + ", " +
                value + " text" + ", " +
                image + " text" + ", " +
                comments + " text" + ", " +
                action + " int" + ", " +
                "foreign key(" + inspection_id + ") references " +
                inspections_table + "(" + inspection_id + "))");
    }

    /**
     * Column names here are literals rather than class constants. Because of the unique constraint
     * on (lat, long), a plain insert of an already stored pair fails. Example: a row inserted
     * without either coordinate takes the defaults (0, 0), so a second such row collides.
     */
    private void createLocTable(final SQLiteDatabase db){
        db.execSQL("Create Table " + LocTable +
                "(" +
                "_id integer primary key autoincrement" + ", " +
                "address text default ''" + ", " +
                "brand text default ''" + ", " +
                "lat float default 0" + ", " +
                "long float default 0" + ", " +
                "unique (lat, long)" +
                ")");
    }

    /**
     * Same columns as the all-users table, plus foreign keys to the role and organization tables.
     * role_id is text, matching the role table's text key, and org_id is number, matching the
     * organization key.
     */
    private void createUserTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + userTable +
                "(" + user_id + " text primary key" + ", " +
                name + " text" + ", " +
                email + " text" + ", " +
                reg_id + " text" + ", " +
                phone + " text" + ", " +
                address + " text" + ", " +
                role_id + " text" + ", " +
                user_active + " number" + ", " +
                manager_name + " text" + ", " +
                org_id + " number" + ", " +
                joining_date + " number" + ", " +
                comments + " text" + ", " +
                user_img + " text" + ", " +
                dot_card_info + " text" + ", " +
                dot_img + " text" + ", " +
                lic_info + " text" + ", " +
                lic_img + " text" + ", " +
                additional_docs + " text" + ", " +
                action + " int" + ", " +
                manager_id + " text" + ", " +
                "foreign key(" + role_id + ") references " + roleTable + "(" + role_id + ")" + ", " +
                "foreign key(" + org_id + ") references " + orgTable + "(" + org_id + "))");
    }

    /**
     * Mirrors the user table column for column but declares no foreign keys.
     */
    private void createAllUsersTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + allUsersTable +
                "(" + user_id + " text primary key" + ", " +
                name + " text" + ", " +
                email + " text" + ", " +
                reg_id + " text" + ", " +
                phone + " text" + ", " +
                address + " text" + ", " +
                role_id + " text" + ", " +
                user_active + " number" + ", " +
                manager_name + " text" + ", " +
                org_id + " number" + ", " +
                joining_date + " number" + ", " +
                comments + " text" + ", " +
                user_img + " text" + ", " +
                dot_card_info + " text" + ", " +
                dot_img + " text" + ", " +
                lic_info + " text" + ", " +
                lic_img + " text" + ", " +
                additional_docs + " text" + ", " +
                action + " int" + ", " +
                manager_id + " text" + ")");
    }

    /**
     * role_name is a literal with no class constant; the rows are filled by insertIntoRoleTable.
     */
    private void createRoleTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + roleTable +
                "(" + role_id + " text primary key" + ", " +
                "role_name" + " text" + ")");
    }

    /**
     * An insert that omits the reminder times gets '08:00', '08:00' and '20:00', and the two
     * required flags and hrs_machines_present get 0. The distance column here is text, unlike the
     * float distance column of the fillups table.
     */
    private void createOrgTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + orgTable +
                "(" + org_id + " number primary key" + ", " +
                org_name + " text" + ", " +
                org_img + " text" + ", " +
                distance + " text" + ", " +
                volume + " text" + ", " +
                consumption + " text" + ", " +
                country + " text" + ", " +
                currency + " text" + ", " +
                comments + " text" + ", " +
                dts_required + " number" + " default 0" + ", " +
                dts_reminder_time + " text" + " default '08:00'" + ", " +
                sem_required + " number" + " default 0" + ", " +
                sm_reminder_time + " text" + " default '08:00'" + ", " +
                em_reminder_time + " text" + " default '20:00'" + ", " +
                pro_status + " number" + ", " +
                app_expires + " number" + ", " +
                action + " int" + ", " +
                address1 + " text" + ", " +
                address2 + " text" + ", " +
                hrs_machines_present + " number" + " default 0" + ", " +
                hrs_consumption + " text" + ")");
    }

    /**
     * The text veh_id is the column that the operator, fillup, service, expense, reminder,
     * mileage, trip and income tables reference. Year, starting_odo and the tyre pressures are
     * numeric, and most other specification columns are text.
     */
    private void createVehicles(SQLiteDatabase db) {
        db.execSQL("Create Table " + vehicles +
                "(" + veh_id + " text primary key" + ", " +
                name + " text" + ", " +
                make + " text" + ", " +
                model + " text" + ", " +
                type + " text" + ", " +
                veh_active + " number" + ", " +
                year + " number" + ", " +
                license_no + " text" + ", " +
                vin_no + " text" + ", " +
                veh_img + " text" + ", " +
                starting_odo + " number" + ", " +
                primary_meter + " text" + ", " +
                width + " text" + ", " +
                length + " text" + ", " +
                height + " text" + ", " +
                weight + " text" + ", " +
                cargo_value + " text" + ", " +
                max_payload + " text" + ", " +
                front_tyre_info + " text" + ", " +
                front_tyre_psi + " number" + ", " +
                rear_tyre_info + " text" + ", " +
                rear_tyre_psi + " number" + ", " +
                fuel_type + " text" + ", " +
                fuel_quality + " text" + ", " +
                oil + " text" + ", " +
                oil_capacity + " text" + ", " +
                fuel_tank_capacity + " text" + ", " +
                custom_specs + " text" + ", " +
                action + " int" + ", " +
                additional_docs + " text" + ")");
    }

    /**
     * No primary key, so the same user and vehicle pair can appear in several rows; only veh_id is
     * declared as a foreign key.
     */
    private void createOperatorVehicle(SQLiteDatabase db) {
        db.execSQL("Create Table " + operatorVehicle +
                "(" + user_id + " text" + ", " +
                veh_id + " text" + ", " +
                assigned_by_id + " text" + ", " +
                assigned_date + " number" + ", " +
                action + " int" + ", " +
                "foreign key(" + veh_id + ") references " + vehicles + "(" + veh_id + "))");
    }

    /**
     * Here action is text, while other tables declare it numeric. The pk_one, pk_two and pk_three
     * columns hold up to three key values as text, and processing is numeric.
     */
    private void createSyncTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + syncTable +
                "(" + tableName + " text" + ", " +
                action + " text" + ", " +
                pk1 + " text" + ", " +
                pk2 + " text" + ", " +
                pk3 + " text" + ", " +
                processing + " number" +
                " )");
    }

    /**
     * No action column, key or foreign key; each row pairs a vehicle and an organization with a
     * numeric date and a text value.
     */
    private void createDailyTSTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + dailyTS +
                "(" + veh_id + " text" + ", " +
                org_id + " number" + ", " +
                ts_date + " number" + ", " +
                ts_img + " text" +
                " )");
    }

    /**
     * Keyed by the text fillup_id, so a second insert with the same id fails. The odometer and
     * quantity are REAL values, and each has its unit in a separate text column.
     */
    private void createFillupTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + fillupTable +
                "(" + fillup_id + " text primary key" + ", " +
                org_id + " number" + ", " +
                veh_id + " text" + ", " +
                user_id + " text" + ", " +
                fillup_date + " number" + ", " +
                odo + " float" + ", " +
                odo_unit + " text" + ", " +
                qty + " float" + ", " +
                qty_unit + " text" + ", " +
                p_fill + " number" + ", " +
                m_fill + " number" + ", " +
                total_cost + " float" + ", " +
                currency + " text" + ", " +
                distance + " float" + ", " +
                eff + " float" + ", " +
                fuel_type + " text" + ", " +
                octane + " number" + ", " +
                fuel_brand + " text" + ", " +
                filling_station + " text" + ", " +
                transaction_type + " text" + ", " +
                card_number + " text" + ", " +
                filled_by + " text" + ", " +
                latitude + " float" + ", " +
                longitude + " float" + ", " +
                receipt_img_name + " text" + ", " +
                comments + " text" + ", " +
                action + " number" + ", " +
                "foreign key(" + veh_id + ") references " + vehicles + "(" + veh_id + ")" + ", " +
                "foreign key(" + org_id + ") references " + orgTable + "(" + org_id + ")" + ")");
    }

    /**
     * service_task_id has no primary key or unique constraint here, so repeated ids are accepted;
     * only org_id is declared as a foreign key.
     */
    private void createServiceTaskTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + serviceTasksTable +
                "(" + service_task_id + " text" + ", " +
                org_id + " number" + ", " +
                service_task_name + " text" + ", " +
                veh_id + " text" + ", " +
                recurring + " number" + ", " +
                comments + " text" + ", " +
                action + " number" + ", " +
                "foreign key(" + org_id + ") references " + orgTable + "(" + org_id + ")" + ")");
    }

    /**
     * service_id carries no key constraint, and service_task_ids holds the related task ids as one
     * text value. The cost columns are text, so comparisons on them in SQL follow text order:
     * '100' sorts before '20'.
     */
    private void createServicesTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + servicesTable +
                "(" + service_id + " text" + ", " +
                org_id + " number" + ", " +
                veh_id + " text" + ", " +
                user_id + " text" + ", " +
                service_date + " number" + ", " +
                odo + " float" + ", " +
                odo_unit + " text" + ", " +
                labor_cost + " text" + ", " +
                parts_cost + " text" + ", " +
                total_cost + " text" + ", " +
                currency + " text" + ", " +
                service_station + " text" + ", " +
                service_task_ids + " text" + ", " +
                transaction_type + " text" + ", " +
                card_number + " text" + ", " +
                serviced_by + " text" + ", " +
                latitude + " float" + ", " +
                longitude + " float" + ", " +
                receipt_img_name + " text" + ", " +
                comments + " text" + ", " +
                action + " number" + ", " +
                "foreign key(" + veh_id + ") references " + vehicles + "(" + veh_id + ")" + ", " +
                "foreign key(" + org_id + ") references " + orgTable + "(" + org_id + ")" + ")");
    }

    /**
     * Same shape as the service task table, with expense task columns in place of the service
     * ones.
     */
    private void createExpenseTaskTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + expenseTasksTable +
                "(" + expense_task_id + " text" + ", " +
                org_id + " number" + ", " +
                expense_task_name + " text" + ", " +
                veh_id + " text" + ", " +
                recurring + " number" + ", " +
                comments + " text" + ", " +
                action + " number" + ", " +
                "foreign key(" + org_id + ") references " + orgTable + "(" + org_id + ")" + ")");
    }

    /**
     * Same layout as the services table. A single cost replaces the labor and parts costs, and
     * vendor, expense_task_ids and expense_by replace the service station, service task ids and
     * serviced_by; cost and total_cost are text.
     */
    private void createExpensesTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + expensesTable +
                "(" + expense_id + " text" + ", " +
                org_id + " number" + ", " +
                veh_id + " text" + ", " +
                user_id + " text" + ", " +
                expense_date + " number" + ", " +
                odo + " float" + ", " +
                odo_unit + " text" + ", " +
                cost + " text" + ", " +
                total_cost + " text" + ", " +
                currency + " text" + ", " +
                vendor + " text" + ", " +
                expense_task_ids + " text" + ", " +
                transaction_type + " text" + ", " +
                card_number + " text" + ", " +
                expense_by + " text" + ", " +
                latitude + " float" + ", " +
                longitude + " float" + ", " +
                receipt_img_name + " text" + ", " +
                comments + " text" + ", " +
                action + " number" + ", " +
                "foreign key(" + veh_id + ") references " + vehicles + "(" + veh_id + ")" + ", " +
                "foreign key(" + org_id + ") references " + orgTable + "(" + org_id + ")" + ")");
    }

    /**
     * ai_id is an integer primary key, so it aliases the row id, and SQLite assigns the next
     * number when an insert omits it. Autoincrement also stops numbers of deleted rows from being
     * reused. The emails column sits last, matching where the version 10 ALTER appends it on
     * upgraded databases.
     */
    private void createRemindersTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + remindersTable +
                "(" + reminder_id + " text" + ", " +
                org_id + " number" + ", " +
                service_task_id + " text" + ", " +
                expense_task_id + " text" + ", " +
                veh_id + " text" + ", " +
                last_date_of_service + " number" + ", " +
                last_odo_of_service + " float" + ", " +
                due_days + " number" + ", " +
                due_days_unit + " number" + ", " +
                due_odo + " number" + ", " +
                days_threshold + " number" + ", " +
                days_threshold_unit + " number" + ", " +
                odo_threshold + " number" + ", " +
                comments + " text" + ", " +
                type + " number" + ", " +
                action + " number" + ", " +
                ai_id + " integer primary key autoincrement" + ", " +
                email_recipients + " text" + ", " +
                "foreign key(" + service_task_id + ") references " + serviceTasksTable + "(" + service_task_id + ")" + ", " +
                "foreign key(" + expense_task_id + ") references " + expenseTasksTable + "(" + expense_task_id + ")" + ", " +
                "foreign key(" + veh_id + ") references " + vehicles + "(" + veh_id + ")" + ", " +
                "foreign key(" + org_id + ") references " + orgTable + "(" + org_id + ")" + ")");
    }

    /**
     * _id is declared number primary key rather than integer primary key, so it is an ordinary
     * unique key, not an alias of the row id. The comments column from the version 3 upgrade is
     * already in this definition.
     */
    private void createSEMTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + semTable +
                "(" + _id + " number primary key" + ", " +
                org_id + " number" + ", " +
                user_id + " text" + ", " +
                starting_odo + " float" + ", " +
                ending_odo + " float" + ", " +
                veh_id + " text" + ", " +
                timestamp + " long" + ", " +
                action + " number" + ", " +
                comments + " text" + ", " +
                "foreign key(" + veh_id + ") references " + vehicles + "(" + veh_id + ")" + ", " +
                "foreign key(" + org_id + ") references " + orgTable + "(" + org_id + ")" + ")");
    }

    /**
     * No key, so several status rows can coexist; end_date and ios_transaction_id are declared
     * long, which gives them NUMERIC affinity.
     */
    private void createPaymentStatusTable(SQLiteDatabase db){
        db.execSQL("Create Table " + psTable +
                "(" + my_prod_id + " number" + ", " +
                status + " text" + ", " +
                end_date + " long" + ", " +
                ios_transaction_id + " long" + ", " +
                android_purchase_token + " text" + ")");
    }

    /**
     * trip_fillups, trip_expenses and trip_income are text columns, not foreign keys. avg_speed is
     * already included here, which is why onUpgrade adds it only to databases stored at versions 5
     * to 8.
     */
    private void createTripTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + tripTable +
                "(" + trip_id + " text primary key" + ", " +
                org_id + " number" + ", " +
                veh_id + " text" + ", " +
                user_id + " text" + ", " +
                dep_date + " number" + ", " +
                dep_odo + " float" + ", " +
                dep_loc + " text" + ", " +
                arr_date + " number" + ", " +
                arr_odo + " float" + ", " +
                arr_loc + " text" + ", " +
                odo_unit + " text" + ", " +
                trip_distance + " float" + ", " +
                trip_time + " number" + ", " +
                trip_fillups + " text" + ", " +
                trip_expenses + " text" + ", " +
                trip_income + " text" + ", " +
                currency + " text" + ", " +
                trip_by + " text" + ", " +
                dep_latitude + " float" + ", " +
                dep_longitude + " float" + ", " +
                arr_latitude + " float" + ", " +
                arr_longitude + " float" + ", " +
                receipt_img_name + " text" + ", " +
                comments + " text" + ", " +
                action + " number" + ", " +
                avg_speed + " float" + ", " +
                "foreign key(" + veh_id + ") references " + vehicles + "(" + veh_id + ")" + ", " +
                "foreign key(" + org_id + ") references " + orgTable + "(" + org_id + ")" + ")");
    }

    /**
     * Keyed by the text income_id; income_amt is REAL, and income_paid is numeric.
     */
    private void createIncomeTable(SQLiteDatabase db) {
        db.execSQL("Create Table " + incomeTable +
                "(" + income_id + " text primary key" + ", " +
                org_id + " number" + ", " +
                veh_id + " text" + ", " +
                user_id + " text" + ", " +
                income_date + " number" + ", " +
                income_desc + " text" + ", " +
                invoice_number + " text" + ", " +
                billed_to + " text" + ", " +
                income_amt + " float" + ", " +
                income_paid + " number" + ", " +
                action + " number" + ", " +
                "foreign key(" + veh_id + ") references " + vehicles + "(" + veh_id + ")" + ", " +
                "foreign key(" + org_id + ") references " + orgTable + "(" + org_id + ")" + ")");
    }

    /**
     * Role names are read from string resources in the current locale, so the stored names depend
     * on the device language when onCreate runs. Only onCreate calls this, so upgraded databases
     * keep the roles stored when they were created.
     */
    private void insertIntoRoleTable(SQLiteDatabase db) {
        ArrayList<String> roles = new ArrayList<>();
        roles.add(ctx.getString(R.string.admin));
        roles.add(ctx.getString(R.string.manager));
        roles.add(ctx.getString(R.string.operator));
        // The loop index serves as the role id and, minus one, as the list position: i = 2 inserts
        // id 2 with the name at index 1. role_id has TEXT affinity, so the unquoted numbers are
        // stored as '1', '2' and '3'.
        for (int i = 1; i <= 3; i++) {
            // The values are positional, so they follow the table's column order: role_id, then
            // role_name.
            db.execSQL("insert into " + roleTable + " values (" + i + ",'" + roles.get(i - 1) + "')");
        }
    }

    // Derives the hourly consumption unit from the organization's volume unit
    private void updateHrlyConsUnit(final SQLiteDatabase db){
        // The litres per hour unit is the starting value and stays in effect when the organization
        // table has no rows.
        String hrlyCons = ctx.getString(R.string.l_hr_const);
        // Selects the volume of every organization, but only the first returned row is examined
        // below.
        Cursor c = db.rawQuery("select "+volume+" from "+orgTable,null);
        try {
            // The litres text yields litres per hour, and the US gallons text yields US gallons
            // per hour. Any other value, including null, yields UK gallons per hour.
            if(c.moveToFirst()){
                if(ctx.getString(R.string.litres_const).equals(c.getString(0))){
                    hrlyCons = ctx.getString(R.string.l_hr_const);
                }
                else if(ctx.getString(R.string.gallons_us_const).equals(c.getString(0))){
                    hrlyCons = ctx.getString(R.string.g_us_hr_const);
                }
                else hrlyCons = ctx.getString(R.string.g_uk_hr_const);
            }
        } finally {
            // Closes the cursor even if reading throws, before the update below runs.
            c.close();
        }
        ContentValues values = new ContentValues();
        values.put(hrs_consumption,hrlyCons);
        // The null where clause writes the one chosen unit to every organization row, so rows with
        // differing volume units all receive the unit derived from the first row.
        db.update(orgTable,values,null,null);
    }
}
