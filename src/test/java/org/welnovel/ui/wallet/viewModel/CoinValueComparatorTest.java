package org.welnovel.ui.wallet.viewModel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.welnovel.ui.wallet.adapter.CoinAmount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The quick-buy amounts are ordered by their value, smallest first, whatever their sign. */
public class CoinValueComparatorTest {

    @Test
    public void ordersAmountsByValue() {
        List<CoinAmount> amounts = new ArrayList<>(Arrays.asList(
                new CoinAmount(500.0, "$"), new CoinAmount(50.0, "€"), new CoinAmount(1000.0, "$"), new CoinAmount(100.0, "$")));
        amounts.sort(new CoinValueComparator<>());
        assertEquals(Arrays.asList(50.0, 100.0, 500.0, 1000.0),
                Arrays.asList(amounts.get(0).getValue(), amounts.get(1).getValue(), amounts.get(2).getValue(), amounts.get(3).getValue()));
    }
}
