package ru.tinkoff.acquiring.sdk.redesign.common.carddatainput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.tinkoff.acquiring.sdk.databinding.AcqFragmentCardDataInputBinding

/**
 * The new card's data (`acq_fragment_card_data_input`), the card view used when the new card view
 * toggle is off; [fields] validates as the user types and gives the entered card.
 */
internal class CardDataInputFragment : Fragment() {

    lateinit var fields: CardDataInputFields
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AcqFragmentCardDataInputBinding.inflate(inflater, container, false)
        fields = CardDataInputFields(binding.cardNumberInput, binding.expiryDateInput, binding.cvcInput)
        return binding.root
    }
}
