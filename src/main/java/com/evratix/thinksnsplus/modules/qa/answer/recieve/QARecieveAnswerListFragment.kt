package com.evratix.thinksnsplus.modules.qa.answer.recieve

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.qa.AnswerInfoBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The answers others gave to my questions: who, what, and to which question.
 */
class QARecieveAnswerListFragment : TSListFragment<QARecieveAnswerListContract.Presenter, AnswerInfoBean>(),
        QARecieveAnswerListContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is not kept in a field here. It is made once per fragment instance, in
        // onCreate.
        QARecieveAnswerListPresenter(this, AppApplication.AppComponentHolder.getAppComponent().serviceManager()).setup()
    }

    override fun showToolbar(): Boolean = false

    override fun getAdapter(): RecyclerView.Adapter<*> =
            object : CommonAdapter<AnswerInfoBean>(context, R.layout.item_message_comment, mListDatas) {
                override fun convert(holder: ViewHolder, answer: AnswerInfoBean, position: Int) {
                    // A missing user shows an empty name.
                    holder.setText(R.id.tv_name, answer.user?.name ?: "")
                    holder.setText(R.id.tv_content, answer.body)
                    // The question's subject fills the placeholder of message_answer_to.
                    holder.setText(R.id.tv_subject, getString(R.string.message_answer_to, answer.question_subject))
                }
            }

    companion object {
        fun newInstance(): Fragment = QARecieveAnswerListFragment()
    }
}
