package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO;
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO_Impl;
import ixdavel.andriod.lanteza.core.data.dashboard.DashboardDAO;
import ixdavel.andriod.lanteza.core.data.dashboard.DashboardDAO_Impl;
import ixdavel.andriod.lanteza.core.data.weldeTra.WeldeTraDAO;
import ixdavel.andriod.lanteza.core.data.weldeTra.WeldeTraDAO_Impl;
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO;
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO_Impl;
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO;
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO_Impl;
import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO;
import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO_Impl;
import ixdavel.andriod.lanteza.core.data.franchise.FranchiseDAO;
import ixdavel.andriod.lanteza.core.data.franchise.FranchiseDAO_Impl;
import ixdavel.andriod.lanteza.core.data.group.GroupDAO;
import ixdavel.andriod.lanteza.core.data.group.GroupDAO_Impl;
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO;
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO_Impl;
import ixdavel.andriod.lanteza.core.data.integration.IntegrationDAO;
import ixdavel.andriod.lanteza.core.data.integration.IntegrationDAO_Impl;
import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO;
import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO_Impl;
import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryDAO;
import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryDAO_Impl;
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO_Impl;
import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsDAO;
import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsDAO_Impl;
import ixdavel.andriod.lanteza.core.data.operatorVehicle.OpVehicleDAO;
import ixdavel.andriod.lanteza.core.data.operatorVehicle.OpVehicleDAO_Impl;
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO;
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO_Impl;
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO;
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO_Impl;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO_Impl;
import ixdavel.andriod.lanteza.core.data.sem.SEMDAO;
import ixdavel.andriod.lanteza.core.data.sem.SEMDAO_Impl;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO_Impl;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO_Impl;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO_Impl;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO_Impl;
import ixdavel.andriod.lanteza.core.data.sync.SyncDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncDAO_Impl;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO_Impl;
import ixdavel.andriod.lanteza.core.data.user.UserDAO;
import ixdavel.andriod.lanteza.core.data.user.UserDAO_Impl;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO_Impl;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO_Impl;

/**
 * Supplies the auto-migration list, the required type converters, and lazily created DAO accessors.
 */
public final class SFDatabase_Impl extends SFDatabase {
  /**
   * Every DAO field is volatile so the unlocked null check in its getter sees either null or a
   * fully built instance. Without volatile, a thread could see the reference before the DAO's
   * constructor has finished.
   */
  private volatile DTSDAO _dTSDAO;
  private volatile DashboardDAO _dashboardDAO;
  private volatile WeldeTraDAO _weldeTraDAO;
  private volatile ExpenseDAO _expenseDAO;
  private volatile ExpenseTaskDAO _expenseTaskDAO;
  private volatile FillUpDAO _fillUpDAO;
  private volatile FranchiseDAO _franchiseDAO;
  private volatile GroupDAO _groupDAO;
  private volatile InspectionDAO _inspectionDAO;
  private volatile IntegrationDAO _integrationDAO;
  private volatile InventoryDAO _inventoryDAO;
  private volatile IssueDAO _issueDAO;
  private volatile NotificationSettingsDAO _notificationSettingsDAO;
  private volatile OpVehicleDAO _opVehicleDAO;
  private volatile OrganisationDAO _organisationDAO;
  private volatile PartConsumedDAO _partConsumedDAO;
  private volatile PartsCategoryDAO _partsCategoryDAO;
  private volatile PaymentDAO _paymentDAO;
  private volatile ReminderDAO _reminderDAO;
  private volatile SEMDAO _sEMDAO;
  private volatile ServiceDAO _serviceDAO;
  private volatile ServiceTaskDAO _serviceTaskDAO;
  private volatile ServiceTaskDetailDAO _serviceTaskDetailDAO;
  private volatile SyncDAO _syncDAO;
  private volatile TripDAO _tripDAO;
  private volatile UserDAO _userDAO;
  private volatile VehicleDAO _vehicleDAO;
  private volatile WorkOrderDAO _workOrderDAO;

  /**
   * Room chains these steps to upgrade an installed database to the current schema version. The
   * parameter is not read because no step here needs a spec instance.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The steps run from 1→2 up to 17→18 with no gaps, each moving the schema up by exactly one
    // version. A new schema version needs its own N→N+1 entry appended here. Without it, Room has
    // no path from the previous version to the new one.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new SFDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_13_14_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_14_15_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_15_16_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_16_17_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_17_18_Impl());
    return _autoMigrations;
  }

  /**
   * This set is empty, which matches the steps above: none of them takes an AutoMigrationSpec. A
   * builder therefore does not have to register any spec instance when opening this database.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Each DAO interface is mapped to the converter classes its implementation declares. Room checks
   * this map against the converters supplied to the builder, so a DAO that needs a converter fails
   * early instead of at query time. Every DAO with a getter below appears here exactly once. A new
   * DAO needs both a getter and an entry in this map.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Entry order does not matter because this is a HashMap keyed by interface class. Listing the
    // same DAO twice would just overwrite its earlier value.
    _typeConvertersMap.put(SyncDAO.class, SyncDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentDAO.class, PaymentDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganisationDAO.class, OrganisationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDAO.class, UserDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OpVehicleDAO.class, OpVehicleDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDAO.class, GroupDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDAO.class, VehicleDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FillUpDAO.class, FillUpDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SEMDAO.class, SEMDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripDAO.class, TripDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceDAO.class, ServiceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceTaskDAO.class, ServiceTaskDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseDAO.class, ExpenseDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseTaskDAO.class, ExpenseTaskDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDAO.class, ReminderDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(InspectionDAO.class, InspectionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(IssueDAO.class, IssueDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkOrderDAO.class, WorkOrderDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardDAO.class, DashboardDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DTSDAO.class, DTSDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(IntegrationDAO.class, IntegrationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceTaskDetailDAO.class, ServiceTaskDetailDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(InventoryDAO.class, InventoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartConsumedDAO.class, PartConsumedDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartsCategoryDAO.class, PartsCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeldeTraDAO.class, WeldeTraDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FranchiseDAO.class, FranchiseDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationSettingsDAO.class, NotificationSettingsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Each DAO is created lazily, at most once per database instance, and always bound to this
   * database. Every later call returns that same object. All the getters below follow this same
   * pattern.
   */
  @Override
  public DTSDAO provideDTSDAO() {
    // This is the fast path: once the DAO exists, callers return without taking any lock.
    if (_dTSDAO != null) {
      return _dTSDAO;
    } else {
      // All getters lock on this same database object. If two different DAOs are created at the
      // same moment, one waits briefly for the other. After creation no getter locks again.
      synchronized(this) {
        // This second check is needed because another thread may have created the DAO between the
        // unlocked check and acquiring the lock. Dropping it could produce two instances, and
        // callers could end up holding different ones.
        if(_dTSDAO == null) {
          _dTSDAO = new DTSDAO_Impl(this);
        }
        return _dTSDAO;
      }
    }
  }

  /**
   * The getter name differs from the DAO type, but it returns the single DashboardDAO instance
   * held in _dashboardDAO.
   */
  @Override
  public DashboardDAO provideDashboardKpiDAO() {
    if (_dashboardDAO != null) {
      return _dashboardDAO;
    } else {
      synchronized(this) {
        if(_dashboardDAO == null) {
          _dashboardDAO = new DashboardDAO_Impl(this);
        }
        return _dashboardDAO;
      }
    }
  }

  @Override
  public WeldeTraDAO provideWeldeTraDAO() {
    if (_weldeTraDAO != null) {
      return _weldeTraDAO;
    } else {
      synchronized(this) {
        if(_weldeTraDAO == null) {
          _weldeTraDAO = new WeldeTraDAO_Impl(this);
        }
        return _weldeTraDAO;
      }
    }
  }

  @Override
  public ExpenseDAO provideExpenseDAO() {
    if (_expenseDAO != null) {
      return _expenseDAO;
    } else {
      synchronized(this) {
        if(_expenseDAO == null) {
          _expenseDAO = new ExpenseDAO_Impl(this);
        }
        return _expenseDAO;
      }
    }
  }

  @Override
  public ExpenseTaskDAO provideExpenseTaskDAO() {
    if (_expenseTaskDAO != null) {
      return _expenseTaskDAO;
    } else {
      synchronized(this) {
        if(_expenseTaskDAO == null) {
          _expenseTaskDAO = new ExpenseTaskDAO_Impl(this);
        }
        return _expenseTaskDAO;
      }
    }
  }

  @Override
  public FillUpDAO provideFillUpDAO() {
    if (_fillUpDAO != null) {
      return _fillUpDAO;
    } else {
      synchronized(this) {
        if(_fillUpDAO == null) {
          _fillUpDAO = new FillUpDAO_Impl(this);
        }
        return _fillUpDAO;
      }
    }
  }

  @Override
  public FranchiseDAO provideFranchiseDAO() {
    if (_franchiseDAO != null) {
      return _franchiseDAO;
    } else {
      synchronized(this) {
        if(_franchiseDAO == null) {
          _franchiseDAO = new FranchiseDAO_Impl(this);
        }
        return _franchiseDAO;
      }
    }
  }

  @Override
  public GroupDAO provideGroupDAO() {
    if (_groupDAO != null) {
      return _groupDAO;
    } else {
      synchronized(this) {
        if(_groupDAO == null) {
          _groupDAO = new GroupDAO_Impl(this);
        }
        return _groupDAO;
      }
    }
  }

  @Override
  public InspectionDAO provideInspectionDAO() {
    if (_inspectionDAO != null) {
      return _inspectionDAO;
    } else {
      synchronized(this) {
        if(_inspectionDAO == null) {
          _inspectionDAO = new InspectionDAO_Impl(this);
        }
        return _inspectionDAO;
      }
    }
  }

  @Override
  public IntegrationDAO provideIntegrationDAO() {
    if (_integrationDAO != null) {
      return _integrationDAO;
    } else {
      synchronized(this) {
        if(_integrationDAO == null) {
          _integrationDAO = new IntegrationDAO_Impl(this);
        }
        return _integrationDAO;
      }
    }
  }

  @Override
  public InventoryDAO provideInventoryDAO() {
    if (_inventoryDAO != null) {
      return _inventoryDAO;
    } else {
      synchronized(this) {
        if(_inventoryDAO == null) {
          _inventoryDAO = new InventoryDAO_Impl(this);
        }
        return _inventoryDAO;
      }
    }
  }

  @Override
  public IssueDAO provideIssueDAO() {
    if (_issueDAO != null) {
      return _issueDAO;
    } else {
      synchronized(this) {
        if(_issueDAO == null) {
          _issueDAO = new IssueDAO_Impl(this);
        }
        return _issueDAO;
      }
    }
  }

  @Override
  public NotificationSettingsDAO provideNotificationSettingsDAO() {
    if (_notificationSettingsDAO != null) {
      return _notificationSettingsDAO;
    } else {
      synchronized(this) {
        if(_notificationSettingsDAO == null) {
          _notificationSettingsDAO = new NotificationSettingsDAO_Impl(this);
        }
        return _notificationSettingsDAO;
      }
    }
  }

  @Override
  public OpVehicleDAO provideOpVehicleDAO() {
    if (_opVehicleDAO != null) {
      return _opVehicleDAO;
    } else {
      synchronized(this) {
        if(_opVehicleDAO == null) {
          _opVehicleDAO = new OpVehicleDAO_Impl(this);
        }
        return _opVehicleDAO;
      }
    }
  }

  @Override
  public OrganisationDAO provideOrganisationDAO() {
    if (_organisationDAO != null) {
      return _organisationDAO;
    } else {
      synchronized(this) {
        if(_organisationDAO == null) {
          _organisationDAO = new OrganisationDAO_Impl(this);
        }
        return _organisationDAO;
      }
    }
  }

  @Override
  public PartConsumedDAO providePartConsumedDAO() {
    if (_partConsumedDAO != null) {
      return _partConsumedDAO;
    } else {
      synchronized(this) {
        if(_partConsumedDAO == null) {
          _partConsumedDAO = new PartConsumedDAO_Impl(this);
        }
        return _partConsumedDAO;
      }
    }
  }

  @Override
  public PartsCategoryDAO providePartsCategoryDAO() {
    if (_partsCategoryDAO != null) {
      return _partsCategoryDAO;
    } else {
      synchronized(this) {
        if(_partsCategoryDAO == null) {
          _partsCategoryDAO = new PartsCategoryDAO_Impl(this);
        }
        return _partsCategoryDAO;
      }
    }
  }

  @Override
  public PaymentDAO providePaymentDAO() {
    if (_paymentDAO != null) {
      return _paymentDAO;
    } else {
      synchronized(this) {
        if(_paymentDAO == null) {
          _paymentDAO = new PaymentDAO_Impl(this);
        }
        return _paymentDAO;
      }
    }
  }

  @Override
  public ReminderDAO provideReminderDAO() {
    if (_reminderDAO != null) {
      return _reminderDAO;
    } else {
      synchronized(this) {
        if(_reminderDAO == null) {
          _reminderDAO = new ReminderDAO_Impl(this);
        }
        return _reminderDAO;
      }
    }
  }

  @Override
  public SEMDAO provideSEMDAO() {
    if (_sEMDAO != null) {
      return _sEMDAO;
    } else {
      synchronized(this) {
        if(_sEMDAO == null) {
          _sEMDAO = new SEMDAO_Impl(this);
        }
        return _sEMDAO;
      }
    }
  }

  @Override
  public ServiceDAO provideServiceDAO() {
    if (_serviceDAO != null) {
      return _serviceDAO;
    } else {
      synchronized(this) {
        if(_serviceDAO == null) {
          _serviceDAO = new ServiceDAO_Impl(this);
        }
        return _serviceDAO;
      }
    }
  }

  @Override
  public ServiceTaskDAO provideServiceTaskDAO() {
    if (_serviceTaskDAO != null) {
      return _serviceTaskDAO;
    } else {
      synchronized(this) {
        if(_serviceTaskDAO == null) {
          _serviceTaskDAO = new ServiceTaskDAO_Impl(this);
        }
        return _serviceTaskDAO;
      }
    }
  }

  @Override
  public ServiceTaskDetailDAO provideServiceTaskDetailDAO() {
    if (_serviceTaskDetailDAO != null) {
      return _serviceTaskDetailDAO;
    } else {
      synchronized(this) {
        if(_serviceTaskDetailDAO == null) {
          _serviceTaskDetailDAO = new ServiceTaskDetailDAO_Impl(this);
        }
        return _serviceTaskDetailDAO;
      }
    }
  }

  @Override
  public SyncDAO provideSyncDAO() {
    if (_syncDAO != null) {
      return _syncDAO;
    } else {
      synchronized(this) {
        if(_syncDAO == null) {
          _syncDAO = new SyncDAO_Impl(this);
        }
        return _syncDAO;
      }
    }
  }

  @Override
  public TripDAO provideTripDAO() {
    if (_tripDAO != null) {
      return _tripDAO;
    } else {
      synchronized(this) {
        if(_tripDAO == null) {
          _tripDAO = new TripDAO_Impl(this);
        }
        return _tripDAO;
      }
    }
  }

  @Override
  public UserDAO provideUserDAO() {
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }

  @Override
  public VehicleDAO provideVehicleDAO() {
    if (_vehicleDAO != null) {
      return _vehicleDAO;
    } else {
      synchronized(this) {
        if(_vehicleDAO == null) {
          _vehicleDAO = new VehicleDAO_Impl(this);
        }
        return _vehicleDAO;
      }
    }
  }

  @Override
  public WorkOrderDAO provideWorkOrderDAO() {
    if (_workOrderDAO != null) {
      return _workOrderDAO;
    } else {
      synchronized(this) {
        if(_workOrderDAO == null) {
          _workOrderDAO = new WorkOrderDAO_Impl(this);
        }
        return _workOrderDAO;
      }
    }
  }
}
