/*
 * Sets six repository fields on a DueRemindersAndInspectionsReceiver: reminders, inspections,
 * users, payments, document renewals and notification settings. Each field has its own provider
 * and its own static inject method. injectMembers goes through them in a fixed order, resolving a
 * provider and assigning the result before moving to the next. Nothing is resolved when the
 * injector is built, and all lookups happen inside injectMembers.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository;
import ixdavel.andriod.lanteza.core.domain.documentRenewal.DocumentRenewalsRepository;
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;
import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository;
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository;
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;

public final class DueRemindersAndInspectionsReceiver_MembersInjector implements MembersInjector<DueRemindersAndInspectionsReceiver> {
  /**
   * Each field has one provider, kept for the injector's lifetime and queried on every
   * injectMembers call.
   */
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<DocumentRenewalsRepository> documentRenewalsRepositoryProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  /**
   * Stores the six providers without resolving them or checking them for null.
   */
  public DueRemindersAndInspectionsReceiver_MembersInjector(
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<DocumentRenewalsRepository> documentRenewalsRepositoryProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.documentRenewalsRepositoryProvider = documentRenewalsRepositoryProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
  }

  /**
   * Builds an injector around providers that are already of Dagger's own Provider type, so they
   * need no adapting.
   */
  public static MembersInjector<DueRemindersAndInspectionsReceiver> create(
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<DocumentRenewalsRepository> documentRenewalsRepositoryProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    return new DueRemindersAndInspectionsReceiver_MembersInjector(reminderRepositoryProvider, inspectionRepositoryProvider, userRepositoryProvider, paymentRepositoryProvider, documentRenewalsRepositoryProvider, notificationSettingsRepositoryProvider);
  }

  /**
   * javax.inject.Provider overload. Each argument is adapted through Providers, so the injector always
   * holds Provider instances.
   */
  public static MembersInjector<DueRemindersAndInspectionsReceiver> create(
      javax.inject.Provider<ReminderRepository> reminderRepositoryProvider,
      javax.inject.Provider<InspectionRepository> inspectionRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<PaymentRepository> paymentRepositoryProvider,
      javax.inject.Provider<DocumentRenewalsRepository> documentRenewalsRepositoryProvider,
      javax.inject.Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    return new DueRemindersAndInspectionsReceiver_MembersInjector(Providers.asDaggerProvider(reminderRepositoryProvider), Providers.asDaggerProvider(inspectionRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(paymentRepositoryProvider), Providers.asDaggerProvider(documentRenewalsRepositoryProvider), Providers.asDaggerProvider(notificationSettingsRepositoryProvider));
  }

  /**
   * Assignments run in declaration order: reminders, inspections, users, payments, document
   * renewals, notification settings. If one provider throws, the fields before it are already set
   * and the ones after it stay unset, which leaves the receiver partly injected.
   */
  @Override
  public void injectMembers(DueRemindersAndInspectionsReceiver instance) {
    // Each get() is a fresh lookup, so calling injectMembers twice on the same receiver replaces
    // all six fields with whatever the providers return at that time.
    injectReminderRepository(instance, reminderRepositoryProvider.get());
    injectInspectionRepository(instance, inspectionRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectDocumentRenewalsRepository(instance, documentRenewalsRepositoryProvider.get());
    injectNotificationSettingsRepository(instance, notificationSettingsRepositoryProvider.get());
  }

  /**
   * Each static setter assigns its argument to the receiver's field as is, null included, and
   * needs that field to be non-private in DueRemindersAndInspectionsReceiver.
   */
  public static void injectReminderRepository(DueRemindersAndInspectionsReceiver instance,
      ReminderRepository reminderRepository) {
    instance.reminderRepository = reminderRepository;
  }

  /**
   * Can be called on its own to replace only the inspection repository on a receiver set up by
   * hand; the other five fields are left untouched.
   */
  public static void injectInspectionRepository(DueRemindersAndInspectionsReceiver instance,
      InspectionRepository inspectionRepository) {
    instance.inspectionRepository = inspectionRepository;
  }

  public static void injectUserRepository(DueRemindersAndInspectionsReceiver instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPaymentRepository(DueRemindersAndInspectionsReceiver instance,
      PaymentRepository paymentRepository) {
    // Only this field changes, and no setter validates anything, so the setters can be called in
    // any order relative to each other.
    instance.paymentRepository = paymentRepository;
  }

  public static void injectDocumentRenewalsRepository(DueRemindersAndInspectionsReceiver instance,
      DocumentRenewalsRepository documentRenewalsRepository) {
    instance.documentRenewalsRepository = documentRenewalsRepository;
  }

  public static void injectNotificationSettingsRepository(
      DueRemindersAndInspectionsReceiver instance,
      NotificationSettingsRepository notificationSettingsRepository) {
    // This is the last assignment in injectMembers, so a failure in any earlier provider leaves
    // this field unset as well.
    instance.notificationSettingsRepository = notificationSettingsRepository;
  }
}
