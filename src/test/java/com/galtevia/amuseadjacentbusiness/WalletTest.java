/*
 * Follows money and cards through the wallet screens. The tests cover a withdrawal started from
 * the mine tab to a chosen card, then the balance the mine tab passes on afterwards. They also
 * delete, add and edit bank cards, and page and filter the bill list by month. Refusals made
 * before any request are checked with refused(), which compares the count of shown dialogs before
 * and after the submit. The refusal of a too-large amount is awaited with waitUntil instead.
 */
package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.galtevia.amuseadjacentbusiness.ui.activity.*;
import com.galtevia.amuseadjacentbusiness.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The wallet, withdrawal, bank cards and bills. */
public class WalletTest extends AppTestBase {
    private static MyWalletActivity wallet() {
        // Opens the wallet directly with a balance extra, without the mine tab, for tests that
        // don't follow the balance.
        return start(MyWalletActivity.class, new Intent().putExtra("balance", "1286.50"));
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    private static int rows(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    private static int requests() {
        return ShadowDialog.getShownDialogs().size();
    }

    /** Submits and checks the refusal's toast, with no request (its progress dialog) sent. */
    private static void refused(Activity a, String toast) {
        int before = requests();
        click(a.findViewById(R.id.tv_submit));
        assertEquals(toast, toast());
        assertEquals(before, requests());
    }

    @Test
    public void withdrawalToPickedCardLowersBalance() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_mine));
        // The mine tab's fragment is found in the fragment manager so that its own views are read.
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        // Waits for the mine info, shown by the sample phone in tv_phone, before opening the
        // wallet.
        waitUntil("mine info", () -> PHONE.equals(text(mine.findViewById(R.id.tv_phone))));
        click(mine.findViewById(R.id.tv_wallet));
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        // The wallet shows the balance the mine tab passed on.
        assertEquals("1286.50", text(wallet.findViewById(R.id.tv_balance)));

        click(wallet.findViewById(R.id.tv_withdraw));
        WithDrawActivity draw = next(wallet, WithDrawActivity.class);
        assertEquals("1286.50", text(draw.findViewById(R.id.tv_can_withdraw)));
        assertEquals(AppConfig.xieyi2, shadowOf((WebView) draw.findViewById(R.id.web_view)).getLastLoadedUrl());
        type(draw, R.id.et_money, "100");
        // An amount with no card chosen is refused before any request.
        refused(draw, "请选择银行卡");

        click(draw.findViewById(R.id.tv_card_list));
        BankListActivity cards = next(draw, BankListActivity.class);
        waitUntil("cards", () -> rows(cards) == 2);
        // Row 1 is picked; the withdraw screen then shows its bank and the card's last four
        // digits.
        click(cell(list(cards), 1, R.id.tv_card_name));
        back(draw, cards);
        assertEquals("招商银行(6789)", text(draw.findViewById(R.id.tv_card_list)));

        type(draw, R.id.et_money, "");
        refused(draw, "请输入提现金额");
        // One cent over 1286.50. This refusal is awaited, and it matches the backend's check that
        // the amount is not above the balance.
        type(draw, R.id.et_money, "1286.51");
        click(draw.findViewById(R.id.tv_submit));
        waitUntil("refusal", () -> "提现金额不能超过可提现余额".equals(toast()));
        // The refused withdrawal leaves the screen open.
        assertFalse(draw.isFinishing());

        // 1286.50 less 286.50 leaves 1000.00 in the wallet.
        type(draw, R.id.et_money, "286.50");
        click(draw.findViewById(R.id.tv_submit));
        back(wallet, draw);
        assertEquals("1000.00", text(wallet.findViewById(R.id.tv_balance)));
        wallet.onBackPressed();
        back(main, wallet);
        // The mine tab reloads, so the wallet opens with the new balance.
        waitUntil("mine reload", () -> {
            click(mine.findViewById(R.id.tv_wallet));
            // The click sits inside the condition, so each try opens the wallet again and reads
            // the balance extra of that start, until the reloaded mine info passes 1000.00.
            return "1000.00".equals(shadowOf(main).getNextStartedActivity().getStringExtra("balance"));
        });
    }

    @Test
    public void bankCardsDeleteAddAndEdit() {
        loggedIn();
        MyWalletActivity wallet = wallet();
        click(wallet.findViewById(R.id.tv_bank_card));
        BankListActivity cards = next(wallet, BankListActivity.class);
        waitUntil("cards", () -> rows(cards) == 2);
        // Deleting row 0 leaves one card.
        click(cell(list(cards), 0, R.id.tv_dele));
        waitUntil("delete", () -> rows(cards) == 1);

        click(cards.findViewById(R.id.tv_add_bank));
        AddBankActivity add = next(cards, AddBankActivity.class);
        Spinner banks = add.findViewById(R.id.spinner);
        // Eight names in the spinner show that the bank list has loaded.
        waitUntil("banks", () -> banks.getCount() == 8);
        type(add, R.id.et_card_num, "6228480012345678");
        type(add, R.id.et_name, "李四");
        // Bank, card number and name are each left out in turn; every one of these refusals must
        // send no request.
        refused(add, "请选择开户行");
        banks.setSelection(3);
        type(add, R.id.et_card_num, "");
        refused(add, "请输入银行卡号");
        type(add, R.id.et_card_num, "6228480012345678");
        type(add, R.id.et_name, "");
        refused(add, "请输入持卡人姓名");
        type(add, R.id.et_name, "李四");
        click(add.findViewById(R.id.tv_submit));
        back(cards, add);
        // The reload also shows that the deleted card is gone at the stand-in.
        waitUntil("added", () -> rows(cards) == 2);
        assertEquals("招商银行(6789)", at(list(cards), 0, R.id.tv_card_name));
        assertEquals("中国农业银行(5678)", at(list(cards), 1, R.id.tv_card_name));

        // Clicking a card's name opens the same add screen, filled in for editing.
        click(cell(list(cards), 0, R.id.tv_card_name));
        AddBankActivity edit = next(cards, AddBankActivity.class);
        Spinner bank = edit.findViewById(R.id.spinner);
        waitUntil("banks", () -> bank.getCount() == 8);
        assertEquals("招商银行", bank.getSelectedItem());
        assertEquals("6225880123456789", text(edit.findViewById(R.id.et_card_num)));
        bank.setSelection(1);
        type(edit, R.id.et_card_num, "6217000011112222");
        click(edit.findViewById(R.id.tv_submit));
        back(cards, edit);
        // An edit keeps the card in its place, so row 0 takes the new bank and last four 2222, and
        // there are still two rows.
        waitUntil("edited", () -> "中国工商银行(2222)".equals(at(list(cards), 0, R.id.tv_card_name)));
        assertEquals(2, rows(cards));
    }

    @Test
    public void billsByMonthPageInAndNotesOpen() {
        loggedIn();
        MyWalletActivity wallet = wallet();
        click(wallet.findViewById(R.id.tv_bill));
        MyBillActivity bills = next(wallet, MyBillActivity.class);
        waitUntil("first page", () -> rows(bills) == 10);

        loadMore(list(bills));
        // Sixteen bills in all: a page of ten, then six.
        waitUntil("last page", () -> rows(bills) == 16);
        // A load past the last page must add nothing; settle() lets any reply land before the
        // count is checked.
        loadMore(list(bills));
        settle();
        assertEquals(16, rows(bills));

        // The oldest bill's month, which holds some of the bills but not all.
        Spinner months = bills.findViewById(R.id.spinner);
        // substring(0, 7) keeps the "yyyy-MM" part of a "yyyy-MM-dd HH:mm:ss" time.
        String month = at(list(bills), 15, R.id.tv_time).substring(0, 7);
        // Item 0 is 全部 (all), so the search starts at 1; if no item matched, nothing would be
        // selected and the wait below would fail.
        for (int i = 1; i < months.getCount(); i++) if (month.equals(months.getItemAtPosition(i))) months.setSelection(i);
        waitUntil("a month", () -> rows(bills) > 0 && rows(bills) < 16);
        for (int i = 0; i < rows(bills); i++) assertTrue(at(list(bills), i, R.id.tv_time).startsWith(month));
        assertEquals("全部", months.getItemAtPosition(0));
        months.setSelection(0);
        // Choosing all months again starts over from a first page of ten.
        waitUntil("all again", () -> rows(bills) == 10);

        click(bills.findViewById(R.id.tv_explain));
        WebActivity web = next(bills, WebActivity.class);
        assertEquals(AppConfig.xieyi3, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
