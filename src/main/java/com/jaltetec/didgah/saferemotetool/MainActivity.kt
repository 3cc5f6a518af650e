/*
 * Hosts the main screen: a toolbar, a start-side navigation drawer and a container that onCreate
 * fills with CustomerSearchFragment. The drawer header shows the signed-in account's display name
 * and initials. onCreate must run first, because it assigns the lateinit view fields that
 * onBackPressed, onOptionsItemSelected and updateNavigationDrawer read. Back and home both close
 * an open start drawer, and home opens it otherwise. updateNavigationDrawer shows a new-version
 * badge from a number stored in the client_config preferences and refreshes the header from
 * AccountManager user data.
 */
package com.jaltetec.didgah.saferemotetool

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.jaltetec.didgah.common.ui.BaseActivity
import com.jaltetec.didgah.common.ui.NavigationDrawerBackgroundLayout
import com.jaltetec.didgah.saferemotetool.server.CustomerSearchFragment
import com.google.android.material.navigation.NavigationView
import app.ui.support.LongClickListener
import app.drawer.DrawerToggle
import account.AccountHelper

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    lateinit var navigationDrawer: DrawerLayout

    lateinit var navigationView: NavigationView
    lateinit var navigationDrawerTitleTextView: TextView
    lateinit var navigationDrawerAvatarTextView: TextView


    /**
     * While the start drawer is open, Back only closes the drawers (closeDrawers closes all of
     * them) and does not leave the activity.
     */
    override fun onBackPressed() {
        val startGravityView = navigationDrawer.findDrawerWithGravity(GravityCompat.START)
        if (startGravityView != null && navigationDrawer.isDrawerOpen(startGravityView)) {
            navigationDrawer.closeDrawers()
            return
        }

        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // ----------------------------------
        // setup toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(R.string.app_name)


        // ----------------------------------
        // setup navigation drawer
        navigationDrawer = findViewById(R.id.activity_main__drawer_layout)!!
        // The toggle is registered as a drawer listener so it follows slides. Its initial position
        // and description are set here by hand: position 1.0 if the start drawer is already open,
        // 0.0 if not. This keeps the indicator correct even before any slide event.
        DrawerToggle(this, toolbar, navigationDrawer).also {
            navigationDrawer.addDrawerListener(it)

            // sync the toggle's indicator with the drawer's current state
            val toggleDrawer = it.drawerLayout
            val drawerView = toggleDrawer.findDrawerWithGravity(GravityCompat.START)
            if (drawerView != null && toggleDrawer.isDrawerOpen(drawerView)) {
                it.setPosition(1.0f)
            } else {
                it.setPosition(0.0f)
            }
            val startDrawerView = toggleDrawer.findDrawerWithGravity(GravityCompat.START)
            // An open drawer gets the close description and a closed one gets the open
            // description, so the description always names the action a tap would take.
            val contentDescriptionRes = if (startDrawerView != null && toggleDrawer.isDrawerOpen(startDrawerView)) {
                it.closeDrawerContentDescRes
            } else {
                it.openDrawerContentDescRes
            }
            val toolbarDelegate = it.delegate
            toolbarDelegate.toolbar.setNavigationIcon(it.navigationIcon)
            toolbarDelegate.setActionBarDescription(contentDescriptionRes)
        }


        // ----------------------------------
        // setup navigation drawer menu

        navigationView = findViewById(R.id.activity_main__nav_view)!!

        // The header at index 0 must be a NavigationDrawerBackgroundLayout; any other header type
        // throws ClassCastException here.
        val navigationDrawerHeaderView = navigationView.getHeaderView(0) as NavigationDrawerBackgroundLayout
        navigationDrawerTitleTextView = navigationDrawerHeaderView.findViewById(R.id.navigation_drawer_header__text_view_user_title)!!
        navigationDrawerAvatarTextView = navigationDrawerHeaderView.findViewById(R.id.navigation_drawer_header__text_view_avatar)!!
        navigationView.setNavigationItemSelectedListener(this)

        // The staff title is hidden, and the user title's top padding is replaced with the
        // user-title-only dimension. Its other three paddings are kept.
        navigationDrawerHeaderView.findViewById<View>(R.id.navigation_drawer_header__text_view_staff_title)!!.visibility = View.GONE
        navigationDrawerHeaderView.findViewById<View>(R.id.navigation_drawer_header__text_view_user_title)!!.also {
            it.setPaddingRelative(
                it.paddingStart, navigationDrawerHeaderView.resources.getDimensionPixelSize(R.dimen.navigation_drawer_header__user_title_only_padding_top),
                it.paddingEnd, it.paddingBottom
            )
        }
        navigationDrawerTitleTextView.maxLines = 2

        // Long presses on the user title are handled by LongClickListener, which is given this
        // activity.
        navigationDrawerTitleTextView.setOnLongClickListener(LongClickListener(this))


        // ----------------------------------
        // create main activity container fragment
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Runs on every onCreate, so the container always ends up holding a newly created
        // CustomerSearchFragment, added without a tag.
        fragmentTransaction.replace(R.id.activity_main__container, CustomerSearchFragment(), null)
        fragmentTransaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button toggles the start drawer and returns true to consume the
            // event.
            android.R.id.home -> {
                val start = navigationDrawer.findDrawerWithGravity(GravityCompat.START)
                if (start != null && navigationDrawer.isDrawerOpen(start)) {
                    navigationDrawer.closeDrawers()
                } else {
                    navigationDrawer.openDrawer(GravityCompat.START)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Refreshes the drawer from stored state: the changes-history badge, the title text and the
     * avatar initials.
     */
    override fun updateNavigationDrawer() {
        val menu = navigationView.menu
        if (menu != null) {
            // A missing key yields DEFAULT_VALUE 0, and because of the > 0 test below, no badge is
            // shown then.
            val latestVersion = getSharedPreferences("client_config", Context.MODE_PRIVATE).getInt("key_latest_version", DEFAULT_VALUE)
            try {
                // Example: stored 42 and installed versionCode 40 shows the badge, while stored 40
                // or 0 hides it.
                val hasNewVersion = latestVersion > 0 && latestVersion > packageManager.getPackageInfo(packageName, 0).versionCode
                val changesHistoryItem = menu.findItem(R.id.menu_navigation_drawer__item_changes_history)
                if (changesHistoryItem != null) {
                    // A menu item without an ImageView action view is skipped. INVISIBLE keeps the
                    // badge's space reserved when it is hidden.
                    val actionView = changesHistoryItem.actionView as ImageView?
                    if (actionView != null) {
                        actionView.setImageResource(R.drawable.ic_new_version_available)
                        actionView.visibility = if (hasNewVersion) View.VISIBLE else View.INVISIBLE
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // leave the new version indicator unchanged
            }
        }

        // The title becomes null when there is no account name or no stored displayName, so the
        // TextView shows nothing.
        navigationDrawerTitleTextView.text = AccountHelper.getAccountName(this)?.let { accountName ->
            AccountManager.get(this).getUserData(Account(accountName, AccountHelper.ACCOUNT_TYPE), "displayName")
        }

        navigationDrawerAvatarTextView.text = run {
            val userFullName = AccountHelper.getAccountName(this)?.let { accountName -> AccountManager.get(this).getUserData(Account(accountName, AccountHelper.ACCOUNT_TYPE), "displayName") }
            // The name is split on single spaces and trailing empty pieces are dropped. So ""
            // gives no words, and "alpha " gives one word.
            val words = userFullName?.split(" ")?.dropLastWhile { it.isEmpty() }
            when {
                // A missing name or one with no words gives an empty avatar.
                null == words -> {
                    ""
                }
                0 == words.size -> {
                    ""
                }
                // A single word gives its first letter, for example "alpha" gives "a".
                1 == words.size -> {
                    words[0].let { word ->
                        if (TextUtils.isEmpty(word)) {
                            ""
                        } else {
                            word.substring(0, 1)
                        }
                    }
                }
                else -> {
                    "${words[0].let { word ->
                        if (TextUtils.isEmpty(word)) {
                            ""
                        } else {
                            word.substring(0, 1)
                        }
                    }}.${words[words.size - 1].let { word ->
                        if (TextUtils.isEmpty(word)) {
                            ""
                        } else {
                            word.substring(0, 1)
                        }
                    }}"
                }
            }
        }
    }

    companion object {
        /**
         * The fallback read for key_latest_version. It means no known latest version.
         */
        const val DEFAULT_VALUE = 0
    }


    override fun hasNavigationDrawer(): Boolean {
        return true
    }
}
