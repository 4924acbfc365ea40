package app.ui

/** The report centre's tab titles, from its report_center array. */
class ReportPageFactory(private val fragment: ReportCenterFragment) : (Int) -> String {
    override fun invoke(position: Int): String = fragment.reportItems[position]
}
