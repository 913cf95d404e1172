/*
 * Shows banks as rows: assigning banks replaces the whole list and redraws it, each row shows the
 * bank's name, and tapping a row hands that bank to onBankClick.
 */
package ru.tinkoff.acquiring.sdk.redesign.sbp.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.tinkoff.acquiring.sdk.databinding.AcqItemSbpBanksListBinding
import ru.tinkoff.acquiring.sdk.redesign.sbp.SbpBank

/** The banks of the SBP list (`acq_item_sbp_banks_list`): placeholder logo and name; a tap picks the bank. */
internal class SbpBankListAdapter(
    private val onBankClick: (SbpBank) -> Unit
) : RecyclerView.Adapter<SbpBankListAdapter.Holder>() {

    var banks: List<SbpBank> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, with no per-item diff, so even an equal list
            // rebinds each row.
            notifyDataSetChanged()
        }

    class Holder(val binding: AcqItemSbpBanksListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AcqItemSbpBanksListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = banks.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bank = banks[position]
        // A null bankName leaves the row's text empty.
        holder.binding.acqItemSbpBankNumber.text = bank.bankName
        // The listener captures this bind's bank, so a recycled row reports the bank it was last
        // bound to.
        holder.binding.root.setOnClickListener { onBankClick(bank) }
    }
}
