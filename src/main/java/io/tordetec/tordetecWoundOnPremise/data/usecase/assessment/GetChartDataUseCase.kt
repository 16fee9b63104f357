/*
 * Turns a list of AssessmentModel into chart series by passing it to
 * AssessmentsRepo.getChartListData and returning that Observable of an ArrayList of LineChartData
 * unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.tordetec.tordetecWoundOnPremise.utils.chart.data.LineChartData
import io.reactivex.Observable
import java.util.ArrayList
import javax.inject.Inject

class GetChartDataUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<ArrayList<LineChartData>, GetChartDataUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<ArrayList<LineChartData>> {
        return assessmentsRepo.getChartListData(params.assessmentList)
    }

    /**
     * The list is kept by reference, with no copy and no empty check, so an empty list reaches
     * getChartListData as is.
     */
    class Params private constructor(val assessmentList: List<AssessmentModel>) {
        companion object {
            fun forGetChartData(
                assessmentList: List<AssessmentModel>
            ) = Params(assessmentList)
        }
    }
}
