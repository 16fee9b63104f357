/*
 * Builds GetAssessmentsForWoundUseCase objects, which need both an AssessmentsRepo and a
 * DateTimeManager. The constructor and create store one provider for each. get reads the repo
 * provider first and then the date-time provider, and passes both values to newInstance in that
 * same order. newInstance calls the use case constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager;

import javax.inject.Provider;

public final class GetAssessmentsForWoundUseCase_Factory implements Factory<GetAssessmentsForWoundUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public GetAssessmentsForWoundUseCase_Factory(
      Provider<AssessmentsRepo> assessmentsRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public GetAssessmentsForWoundUseCase get() {
    return newInstance(assessmentsRepoProvider.get(), dateTimeManagerProvider.get());
  }

  public static GetAssessmentsForWoundUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new GetAssessmentsForWoundUseCase_Factory(assessmentsRepoProvider, dateTimeManagerProvider);
  }

  /**
   * The argument order must match the use case constructor, repo first then date-time manager;
   * swapping the types would not compile.
   */
  public static GetAssessmentsForWoundUseCase newInstance(AssessmentsRepo assessmentsRepo,
      DateTimeManager dateTimeManager) {
    return new GetAssessmentsForWoundUseCase(assessmentsRepo, dateTimeManager);
  }
}
